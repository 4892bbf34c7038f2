package permissions;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat under the name the floating mic bar uses (checkSelfPermission). */
public class PermissionUtils extends ContextCompat {
}
