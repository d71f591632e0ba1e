// app.documents.UploadNavigator under the name OnboardingManagerActivity implements (launch = start an intent, navigate = show a fragment).
package documents;

import android.content.Intent;

import app.documents.BaseFragment;
import app.documents.UploadNavigator;

public interface NavigationManager extends UploadNavigator {
    void launch(Intent intent);

    void navigate(BaseFragment fragment, String tag);

    @Override
    default void startFilePicker(Intent intent) {
        launch(intent);
    }

    @Override
    default void showFragment(BaseFragment fragment, String tag) {
        navigate(fragment, tag);
    }
}
