/*
 * Signs a user in through Firebase Authentication with an email and password and, on success,
 * opens the main screen. It also links to registration, password reset and resending the
 * verification email. Click handlers are attached in onResume, so each resume replaces them with
 * fresh listeners rather than stacking more. The progress bar serves as the wait indicator:
 * showDialog makes it visible before the sign-in request, and every result listener hides it
 * again.
 */
package com.rentetia.harmonic.features.users.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import com.google.firebase.auth.FirebaseAuth
import com.rentetia.harmonic.R
import com.rentetia.harmonic.features.main.MainActivity
import com.rentetia.harmonic.features.users.base.BaseOAuthActivity
import com.rentetia.harmonic.features.users.dialog.PasswordResetDialog
import com.rentetia.harmonic.features.users.dialog.ResendVerificationDialog
import com.rentetia.harmonic.features.users.register.RegisterActivity

import javax.inject.Inject

import timber.log.Timber

class LoginActivity : BaseOAuthActivity(), LoginMvpView {

    /**
     * Supplied by injection; because it is lateinit, reading it before injection throws.
     */
    @Inject lateinit var mLoginPresenter: LoginPresenter

    /**
     * ButterKnife fills these nullable view fields, and every use goes through safe calls, so an
     * unbound view is skipped rather than dereferenced.
     */
    @JvmField @BindView(R.id.email) var mEmail: EditText? = null
    @JvmField @BindView(R.id.password) var mPassword: EditText? = null
    @JvmField @BindView(R.id.email_sign_in_button) var signIn: Button? = null
    @JvmField @BindView(R.id.progressBar) var mProgressBar: ProgressBar? = null



    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    /**
     * This and the following overrides meet the base activity's contract with empty bodies, so
     * calls to them have no effect on this screen.
     */
    override fun updateUi() {

    }

    override fun setWaitScreen(set: Boolean) {
    }

    override fun complain(message: String) {
    }

    override fun initBroadcastReceiver() {
    }

    override fun alert(message: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        signIn?.setOnClickListener {
            // Both fields must pass the inherited isEmpty check. If a view is unbound, the
            // nullable text converts to the string "null" rather than throwing.
            if (!isEmpty(mEmail?.text.toString())
                    && !isEmpty(mPassword?.text.toString())) {
                Timber.d("onClick: attempting to authenticate.")

                // Shown before the request starts; each of the three listeners below hides it
                // again.
                showDialog()
                FirebaseAuth.getInstance().signInWithEmailAndPassword(mEmail?.text.toString(),
                        mPassword?.text.toString())
                        .addOnSuccessListener {
                            // The login screen is not finished here, so going back from the main
                            // screen returns to it.
                            val intent = Intent(this, MainActivity::class.java)
                            startActivity(intent)
                            hideDialog()
                        }
                        .addOnCompleteListener {
                            hideDialog()
                        }
                        .addOnFailureListener {
                            Toast.makeText(this,
                                    "Authentication Failed",
                                    Toast.LENGTH_SHORT).show()
                            hideDialog()
                        }
            } else {
                Toast.makeText(this,
                        "You didn't fill in all the fields.",
                        Toast.LENGTH_SHORT)
                        .show()
            }
        }
        (findViewById<View>(R.id.link_register) as TextView).setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
        }
        (findViewById<View>(R.id.forgot_password) as TextView).setOnClickListener {
            // The tag string identifies this dialog in the fragment manager.
            PasswordResetDialog().show(supportFragmentManager,
                    "dialog_password_reset")
        }
        (findViewById<View>(R.id.resend_verification_email) as TextView).setOnClickListener {
            ResendVerificationDialog().show(supportFragmentManager,
                    "dialog_resend_email_verification")
        }
        hideSoftKeyboard()
    }

    /**
     * Makes the progress bar visible while a request runs; does nothing when the bar is unbound.
     */
    fun showDialog() {
        mProgressBar?.visibility = View.VISIBLE
    }

    /**
     * Only switches VISIBLE to INVISIBLE, which keeps the bar's layout space. When the bar is
     * unbound or already hidden, the call does nothing.
     */
    fun hideDialog() {
        if (mProgressBar != null) {
            if (mProgressBar?.visibility == View.VISIBLE) {
                mProgressBar?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
