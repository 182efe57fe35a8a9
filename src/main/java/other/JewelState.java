/*
 * Lists the display states a JewelSprite can hold through setState.
 */
package other;

enum JewelState {
	JewelState_Normal,
	JewelState_Fire,
	JewelState_Flash,
}
