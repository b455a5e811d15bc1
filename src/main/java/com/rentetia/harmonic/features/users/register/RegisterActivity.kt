/*
 * Creates a Firebase email-and-password account from a three-field form, sends a verification
 * email, signs the new user out and returns to the login screen. onCreate calls initRegister,
 * which attaches the button handler. That handler validates the form and only then calls
 * registerNewEmail. The progress bar is shown when the request starts and hidden when it
 * completes, whatever the outcome.
 */
package com.rentetia.harmonic.features.users.register

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import butterknife.BindView

import com.google.firebase.auth.FirebaseAuth
import com.rentetia.harmonic.R
import com.rentetia.harmonic.features.users.base.BaseOAuthActivity
import com.rentetia.harmonic.features.users.login.LoginActivity

import javax.inject.Inject

class RegisterActivity : BaseOAuthActivity(), RegisterMvpView {

    /**
     * Supplied by injection; because it is lateinit, reading it before injection throws.
     */
    @Inject lateinit var mRegisterPresenter: RegisterPresenter

    /**
     * ButterKnife fills these nullable view fields; safe calls skip any view that is unbound.
     */
    @JvmField @BindView(R.id.input_email) var mEmail: EditText? = null
    @JvmField @BindView(R.id.input_password) var mPassword: EditText? = null
    @JvmField @BindView(R.id.input_confirm_password) var mConfirmPassword: EditText? = null
    @JvmField @BindView(R.id.btn_register) var mRegister: Button? = null
    @JvmField @BindView(R.id.progressBar) var mProgressBar: ProgressBar? = null

    /**
     * This and the following overrides meet the base activity's contract with empty bodies, so
     * calls to them have no effect.
     */
    override fun updateUi() {
    }

    override fun setWaitScreen(set: Boolean) {
    }

    override fun complain(message: String) {
    }

    override fun initBroadcastReceiver() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_register
    }

    override fun alert(message: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is attached once per creation and reads the fields at click time, so later
        // edits are picked up.
        initRegister()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun initRegister() {
        mRegister?.setOnClickListener {
            Log.d(TAG, "onClick: attempting to register.")

            // The checks run in order: any empty field, then the inherited isValidEmail, then the
            // password match. The first failing check shows its toast and stops. For example, an
            // empty confirm field reports missing fields even when the email would also fail.
            if (isEmpty(mEmail?.text.toString()) || isEmpty(mPassword?.text.toString())
                    || isEmpty(mConfirmPassword?.text.toString())) {
                Toast.makeText(this,
                        "You must fill out all the fields",
                        Toast.LENGTH_SHORT)
                        .show()
            } else if (!isValidEmail(mEmail?.text.toString())) {
                Toast.makeText(this,
                        "Please Register with Company Email",
                        Toast.LENGTH_SHORT)
                        .show()
            } else if (doStringsMatch(mPassword?.text.toString(),
                    mConfirmPassword?.text.toString())) {
                // Reached only when all three fields are filled, the email passes isValidEmail,
                // and doStringsMatch accepts the two password entries.
                registerNewEmail(mEmail?.text.toString(), mPassword?.text.toString())
            } else {
                Toast.makeText(this@RegisterActivity,
                        "Passwords do not Match",
                        Toast.LENGTH_SHORT)
                        .show()
            }
        }
    }

    fun registerNewEmail(email: String, password: String) {
        showDialog()
        val authInstance = FirebaseAuth.getInstance()
        authInstance.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener { task ->
                    Log.d(TAG, "createUserWithEmail:onComplete:" + task.isSuccessful)
                    if (task.isSuccessful) {
                        // The non-null assertion expects a successful create to leave the new user
                        // signed in; if the current user were null, this line would throw.
                        Log.d(TAG, "onComplete: AuthState: " + FirebaseAuth.getInstance().currentUser!!.uid)
                        // Must run before signOut, because sendVerificationEmail reads the current
                        // user, and its safe calls do nothing once that user is null.
                        sendVerificationEmail()
                        // Signing out means the new account has to log in explicitly on the login
                        // screen instead of staying signed in.
                        FirebaseAuth.getInstance().signOut()
                        redirectLoginScreen()
                    }
                    if (!task.isSuccessful) {
                        Toast.makeText(this@RegisterActivity,
                                "Unable to Register",
                                Toast.LENGTH_SHORT)
                                .show()
                    }
                    // Runs for both outcomes, so the indicator never stays visible after the
                    // request ends.
                    hideDialog()
                }
    }

    /**
     * Sends the verification email to whoever is signed in when it is called. If there is no
     * current user, the safe calls skip the request and no toast is shown.
     */
    private fun sendVerificationEmail() {
        val user = FirebaseAuth.getInstance()
                .currentUser

        user?.sendEmailVerification()
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Toast.makeText(this@RegisterActivity,
                                "Sent Verification Email",
                                Toast.LENGTH_SHORT)
                                .show()
                    } else {
                        Toast.makeText(this@RegisterActivity,
                                "Couldn't Verification Send Email",
                                Toast.LENGTH_SHORT)
                                .show()
                    }
                }
    }

    /**
     * Finishing after starting LoginActivity removes the registration form from the back stack.
     */
    private fun redirectLoginScreen() {
        Log.d(TAG, "redirectLoginScreen: redirecting to login screen.")
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun showDialog() {
        mProgressBar?.visibility = View.VISIBLE
    }

    /**
     * Only switches VISIBLE to INVISIBLE; when the bar is unbound or already hidden, the call does
     * nothing.
     */
    private fun hideDialog() {
        if (mProgressBar != null) {
            if (mProgressBar?.visibility == View.VISIBLE) {
                mProgressBar?.visibility = View.INVISIBLE
            }
        }
    }
}
