/*
 * Mutable pair of float width and height; toString prints both, e.g. CGSize{width=2.0,
 * height=3.5}.
 */
package com.selsavik.cna.models;

public class CGSize {

    public float width = 0;
    public float height = 0;

    public CGSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "CGSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
