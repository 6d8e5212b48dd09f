/*
 * Maps a stored category to the name shown for it.
 */
package com.zenmevik;

/**
 * 分类解析器：把存储的分类转换为显示名
 */
public interface CategoryResolver {
    String resolve(String category);
}
