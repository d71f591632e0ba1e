// Stand-in for the obfuscated androidx.fragment.app.T_2: several ActivityResultContracts chosen by kind.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Kind 1 = get content: the input is a MIME type and an openable document of that type is picked
 * (the chosen Uri is the result data's getData()). Kind 4 = start activity for result: the input
 * is the Intent to start. Both answer with the ActivityResult (result code and data).
 */
public final class T_2 extends ActivityResultContract<Object, ActivityResult> {
    public static final int GET_CONTENT = 1;
    public static final int START_ACTIVITY_FOR_RESULT = 4;

    private final int kind;
    private final ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();

    public T_2(int kind) {
        if (kind != GET_CONTENT && kind != START_ACTIVITY_FOR_RESULT) {
            throw new IllegalArgumentException("Unknown activity result contract kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == GET_CONTENT) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        }
        return startForResult.createIntent(context, (Intent) input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return startForResult.parseResult(resultCode, intent);
    }
}
