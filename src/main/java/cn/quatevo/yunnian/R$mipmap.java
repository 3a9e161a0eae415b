package cn.quatevo.yunnian;

/**
 * Mipmap IDs with type byte 0x0E. The ic_launcher here is not R$drawable.ic_launcher.
 */
public final class R$mipmap {
  public static final int ic_launcher = 2131623936;

  public static final int ic_launcher_adaptive_back = 2131623937;

  public static final int ic_launcher_adaptive_fore = 2131623938;

  private R$mipmap() {}
}
