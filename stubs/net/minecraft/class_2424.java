// Stand-in: NetherPortal
package net.minecraft;

public class class_2424 {}
