// Stand-in for Play services' on-device text recogniser (com.google.android.gms.vision.text), a service
// that no registry here serves. It reads no pixels: the text in front of the camera is what a run or test
// hands to showToCamera(), and each frame given to detect() is read as that text's blocks, one a paragraph.
package com.google.android.gms.vision.text;

import java.util.ArrayList;
import java.util.List;

public class TextRecognizer {
    private static String inFrontOfCamera = "";

    public static void showToCamera(String text) {
        inFrontOfCamera = text;
    }

    public List<String> detect(byte[] frame) {
        List<String> blocks = new ArrayList<>();
        for (String block : inFrontOfCamera.split("\n\\s*\n")) {
            if (!block.trim().isEmpty()) {
                blocks.add(block.trim());
            }
        }
        return blocks;
    }
}
