// Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityAware (Flutter embedding, not available here).
package io.flutter.embedding.engine.plugins.activity;


import binding.ActivityBinding;

/** A FlutterPlugin that also wants the host activity and its results. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityBinding binding);

    void onDetachedFromActivity();
}
