package com.evmenia.stallion.legend;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
