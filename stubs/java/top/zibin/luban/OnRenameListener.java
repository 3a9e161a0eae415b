/*
 * Stand-in for Luban's OnRenameListener (top.zibin.luban), which isn't served here: gives the name
 * of the compressed file from the source's file name.
 */
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
