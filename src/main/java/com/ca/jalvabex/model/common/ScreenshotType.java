package com.ca.jalvabex.model.common;

/**
 * decription: 截屏相关的上报类型名（与 ScreenshotScene 一起上报）
 */

public enum ScreenshotType {
    //截屏 操作
    SOURCE_SCREENSHOTS("SCREENSHOTS");

    private String name;

    ScreenshotType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
