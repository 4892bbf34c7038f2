package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Contract a page registers for a result; kind 1 starts an activity by its intent and hands back
 * its ActivityResult.
 */
public final class ResultContract extends ActivityResultContract<Intent, ActivityResult> {
    public final int kind;
    private final ActivityResultContracts.StartActivityForResult start = new ActivityResultContracts.StartActivityForResult();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return start.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return start.parseResult(resultCode, intent);
    }
}
