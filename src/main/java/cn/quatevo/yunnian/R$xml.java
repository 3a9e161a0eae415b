package cn.quatevo.yunnian;

/**
 * XML resource IDs with type byte 0x14. backup_rules is entry 0, which gives 0x7F140000.
 */
public final class R$xml {
  public static final int backup_rules = 2132017152;

  public static final int data_extraction_rules = 2132017153;

  public static final int file_paths = 2132017154;

  public static final int network_security_config = 2132017155;

  private R$xml() {}
}
