/*
 * Validates the profile form held by ProfileViewModel and, if it passes, starts the holder's
 * ProfileUploadTask. The checks run in order: name, email, optional vehicle registration, then
 * network. The first failure is reported through holder.listener.onMessage and stops the chain.
 * Along the way it resets and then writes holder.vehicleNumber and holder.errorText, shared state
 * on the holder.
 */
package app.auth;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

import pk.valletia.gov.motorwayhumsafar.R;

import app.ui.util.AppConstants;
import app.ui.util.AppLogger;
import app.ui.util.AppUtils;
import app.helper.ImageLoader;

public class ProfileSubmitClickListener implements View.OnClickListener {

    public final ProfileViewModel holder;

    public ProfileSubmitClickListener(ProfileViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The name is rejected only when its length without spaces equals
        // AppConstants.INVALID_NAME_LENGTH, and any other length passes.
        if (this.holder.form.nameEdit.getText().toString().replace(" ", "").length() != AppConstants.INVALID_NAME_LENGTH) {
            String email = this.holder.form.emailEdit.getText().toString();

            // An empty email is accepted
            boolean isEmailValid;
            if (email.length() == 0) {
                isEmailValid = true;
            } else {
                try {
                    isEmailValid = Pattern.compile("^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$",
                            Pattern.CASE_INSENSITIVE).matcher(email).matches();
                } catch (Exception e) {
                    Log.w("AppUtil", "isEmailValid Message = " + e.toString());
                    AppLogger.logException("DebugHelper", e);
                    // Any exception during matching counts as an invalid email.
                    isEmailValid = false;
                }
            }

            if (isEmailValid) {
                boolean cancel = false;
                // Both fields are reset on every tap so values from an earlier attempt never carry
                // into this one.
                this.holder.vehicleNumber = "";
                this.holder.errorText = "";

                // The non-short-circuit | evaluates all three fields. The vehicle checks run only
                // if label, year or number has text. With all three empty, vehicleNumber stays "".
                if (this.holder.form.regLabelEdit.getText().toString().length() != 0 |
                        this.holder.form.regYearEdit.getText().toString().length() != 0 |
                        this.holder.form.regNumberEdit.getText().toString().length() != 0) {

                    // The label is required first and then the number, while year and alphabet are
                    // optional.
                    try {
                        if (!this.holder.form.regLabelEdit.getText().toString().equalsIgnoreCase("")) {
                            if (!this.holder.form.regNumberEdit.getText().toString().equalsIgnoreCase("")) {
                                if (this.holder.form.regNumberEdit.length() == 0) {
                                    this.holder.errorText = "Please enter vehicle number";
                                }

                                if (this.holder.errorText.equalsIgnoreCase("")) {
                                    String alphabet = "";
                                    // The alphabet is used untrimmed. On its own it never triggers
                                    // these checks, because it is not part of the condition above.
                                    if (!this.holder.form.regAlphabetEdit.getText().toString().equalsIgnoreCase("")) {
                                        alphabet = this.holder.form.regAlphabetEdit.getText().toString();
                                    }

                                    // Joins trimmed parts with dashes as LABEL-YEAR-NUMBER, or
                                    // LABEL-NUMBER when there is no year. For example, label ABC,
                                    // year 15, number 1234 and alphabet X give ABC-15-1234-X.
                                    if (!this.holder.form.regYearEdit.getText().toString().equalsIgnoreCase("")) {
                                        this.holder.vehicleNumber = AppUtils.getTrimmedText(this.holder.form.regLabelEdit) + "-" + AppUtils.getTrimmedText(this.holder.form.regYearEdit) + "-" + AppUtils.getTrimmedText(this.holder.form.regNumberEdit);
                                    } else {
                                        this.holder.vehicleNumber = AppUtils.getTrimmedText(this.holder.form.regLabelEdit) + "-" + AppUtils.getTrimmedText(this.holder.form.regNumberEdit);
                                    }

                                    if (!alphabet.equalsIgnoreCase("")) {
                                        this.holder.vehicleNumber = this.holder.vehicleNumber + "-" + alphabet;
                                    }
                                } else {
                                    cancel = true;
                                    this.holder.form.regNumberEdit.setError(this.holder.errorText);
                                    this.holder.form.regNumberEdit.requestFocus();
                                    Toast.makeText(this.holder.context, this.holder.errorText, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                cancel = true;
                                this.holder.errorText = "Please enter vehicle number";
                                this.holder.form.regNumberEdit.setError(this.holder.errorText);
                                this.holder.form.regNumberEdit.requestFocus();
                                Toast.makeText(this.holder.context, this.holder.errorText, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            cancel = true;
                            this.holder.errorText = "Please enter vehicle label";
                            this.holder.form.regLabelEdit.setError(this.holder.errorText);
                            this.holder.form.regLabelEdit.requestFocus();
                            Toast.makeText(this.holder.context, this.holder.errorText, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        cancel = true;
                        this.holder.errorText = "Please check your vehicle number";
                        Toast.makeText(this.holder.context, this.holder.errorText, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }

                // On cancel, errorText has already been toasted above, and onMessage reports it to
                // the listener as well.
                if (cancel) {
                    this.holder.listener.onMessage(this.holder.errorText);
                } else if (!ImageLoader.isNetworkAvailable(this.holder.context)) {
                    this.holder.listener.onMessage(this.holder.context.getResources().getString(R.string.error_network_unavailable));
                } else {
                    // The cast requires holder.context to be an Activity.
                    AppUtils.hideKeyboard((Activity) this.holder.context);
                    // ProfileUploadTask is an inner class, so it is created on this holder
                    // instance.
                    ProfileViewModel.ProfileUploadTask runner = this.holder.new ProfileUploadTask();
                    runner.execute();
                }
            } else {
                this.holder.listener.onMessage("Please valid email address.");
            }
        } else {
            this.holder.listener.onMessage("Please valid full name.");
        }
    }
}
