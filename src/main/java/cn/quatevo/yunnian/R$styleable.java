package cn.quatevo.yunnian;

/**
 * Each index constant is a position in the array named just before it. For example,
 * StarRatingView_starSize = 1 picks 2130970119. Array order and index values must therefore change
 * together.
 */
public final class R$styleable {
  /**  Attributes of Square ImageView 
 */
  public static final int[] SquareImageView = { 2130969165 };

  public static final int SquareImageView_baseWidth = 0;

  /**  Attribute of StarRatingView 
 */
  public static final int[] StarRatingView = { 2130970118, 2130970119 };

  /**  Number of stars
 */
  public static final int StarRatingView_starCount = 0;

  /**  Star size
 */
  public static final int StarRatingView_starSize = 1;

  private R$styleable() {}
}
