package app.channel;

/** app.holder.MethodResultHolder (a box for one value) under the name SourceHolder takes. */
public class MethodResultHolder extends app.holder.MethodResultHolder {
}
