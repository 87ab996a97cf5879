package top.zibin.luban;

/**
 * Stand-in for Luban's (top.zibin.luban) CompressionPredicate: apply(path) false leaves that file
 * uncompressed.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
