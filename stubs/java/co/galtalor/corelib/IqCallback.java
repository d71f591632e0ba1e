// Stand-in for co.galtalor.corelib.IqCallback of the native image-quality library (idw-iq).
package co.galtalor.corelib;

public interface IqCallback {
    void onFinish(IqResult result);
}
