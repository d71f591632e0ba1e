package app.documents;

import android.content.Intent;

/**
 * Navigation callbacks: opening activities and showing fragments.
 */
public interface NavigationManager {
  /**
   * Starts the provided {@link Intent}.
   *
   * @param intent The {@link Intent} to start.
   */
  public abstract void open(Intent intent);

  /**
   * Displays a {@link BaseFragment}.
   *
   * @param fragment The fragment instance to be shown.
   * @param tag A tag identifying the fragment.
   */
  public abstract void show(BaseFragment<?> fragment, String tag);

  /** open under the name the document-selection listeners use. */
  default void navigate(Intent intent) {
    open(intent);
  }
}
