// Stands in for TakePhoto 4.1's TResult: the outcome of a pick, holding its image.
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
