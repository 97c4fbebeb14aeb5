/*
 * Three alignment options; ordinals follow declaration order, Center first.
 */
package ui.alignment;

public enum Alignment  {
	Center, Start, End
}
