package base;

/**
 * The screens a password-request callback (ForgetPwdResponseCallback) reports back to.
 */
public interface UpdatePwdActivityRef {
}
