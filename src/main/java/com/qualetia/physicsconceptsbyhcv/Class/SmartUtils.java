package com.qualetia.physicsconceptsbyhcv.Class;

public class SmartUtils {

    /**
     * The user password of the bundled PDFs (the book and its solutions).
     */
    public static String getKey() {
        return "hcv-placeholder-2026";
    }
}
