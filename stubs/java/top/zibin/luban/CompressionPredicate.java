/*
 * Stand-in for Luban's CompressionPredicate (top.zibin.luban), which isn't served here: decides per
 * source (its path, or the Uri's text) whether Luban re-encodes it.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
