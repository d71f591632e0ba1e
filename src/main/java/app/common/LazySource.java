package app.common;

/** Lazy name read by GaltalorSharePlugin's scheduler factory (see common.CachedProvider). */
public interface LazySource extends javax.inject.Provider {
}
