// Stand-in: CrashException
package net.minecraft;

public class class_148 {}
