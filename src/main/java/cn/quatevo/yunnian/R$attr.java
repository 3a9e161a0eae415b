package cn.quatevo.yunnian;

/**
 * Attribute IDs. baseWidth (2130969165) is also the only element of R$styleable.SquareImageView,
 * so the two values must stay equal.
 */
public final class R$attr {
  /**  Square ImageView  attribute
 */
  public static final int baseWidth = 2130969165;

  /**  StarRatingView  attribute
 */
  public static final int starCount = 2130970118;

  public static final int starSize = 2130970119;

  private R$attr() {}
}
