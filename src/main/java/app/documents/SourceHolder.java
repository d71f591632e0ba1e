/*
 * Marker implementation that only carries a MethodResultHolder, fixed at construction.
 */
package app.documents;

import app.holder.MethodResultHolder;

public final class SourceHolder implements Marker {
    public final MethodResultHolder source;

    public SourceHolder(MethodResultHolder methodResultHolder) {
        super();
        this.source = methodResultHolder;
    }
}
