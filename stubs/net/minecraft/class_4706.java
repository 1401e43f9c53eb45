// Stand-in: SortedArraySet
package net.minecraft;

import java.util.HashSet;

/**
 * A HashSet here, so order is lost, unlike Minecraft's set, which stays sorted.
 */
public class class_4706<T> extends HashSet<T> {}
