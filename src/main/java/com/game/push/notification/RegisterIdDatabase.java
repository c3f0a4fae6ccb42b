/*
 * Sends a push registration id and its source string to a remote registration endpoint.
 * sendRegIdToDatabase starts an AsyncTask whose background step builds form parameters and signs
 * them with an MD5 of the parameters plus a shared key. It then posts them with an asynchronous
 * HTTP client, and the server reply is only logged. The lazily created singleton holds no state
 * besides its constants.
 */
package com.game.push.notification;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Patterns;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;
import java.util.regex.Pattern;

public class RegisterIdDatabase {

    private static final String TAG = "hackyhack_gcm_database";
    private static final String URL = "http://www.push-server.example/server/game/push_notification_android_register.php";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    private static RegisterIdDatabase instance;

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static RegisterIdDatabase getInstance() {
        if (instance == null) {
            instance = new RegisterIdDatabase();
        }

        return instance;
    }
    private RegisterIdDatabase() {
    }

    /**
     * Returns at once. The post happens off the calling thread, and no result or failure comes
     * back to the caller.
     */
    public void sendRegIdToDatabase(String regId, String from) {
        SendRegIdAsyncTask asyncTask = new SendRegIdAsyncTask();
        asyncTask.execute(regId, from);
    }

    /**
     * Collects the account names that look like e-mail addresses.
     */
    private Vector<String> getMyEmail(Activity activity){
        // Keeps AccountManager's order and any duplicate names. With no matching accounts the
        // vector is empty.
        Vector<String> emailArray = new Vector<String>();
        final Pattern emailPattern = Patterns.EMAIL_ADDRESS; // API level 8+
        final Account[] accounts = AccountManager.get(activity).getAccounts();
        for (final Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                emailArray.add(account.name);
            }
        }

        return emailArray;
    }

    private void postData(final String regId, final String from) {
        Log.i(TAG, "====Post Data to Database");
        AsyncHttpClient client = new AsyncHttpClient();

        RequestParams params = new RequestParams();
        params.put("reg_id", regId);
        params.put("from", from);

        //md5
        String intermidiate = "reg_id=" + regId + "&from=" + from + SECRET_KEY;
        String md5 = md5(intermidiate);

        params.put("md5_string", md5);

        Log.i(TAG, "====" + md5);

        // The server body is logged as text on success, and onFailure does nothing.
        client.post(URL, params, new AlwaysAsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Log.i(TAG, "onSuccess");
                Log.i(TAG, new String(bytes));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }

        });
        client.setTimeout(10000);
    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte. It returns an empty string if MD5
     * is unavailable. The input is encoded with the platform default charset.
     */
    public final static String md5(final String s) {

        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());

            byte[] messageDigest = md.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff") instead of a
                // sign-extended value. The padding turns 0x0a from "a" into "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }

            digest = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digest;
    }

    /**
     * async task to send the registration id to the server
     */
    private class SendRegIdAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the registration id and params[1] the source, in the order
            // sendRegIdToDatabase passes them. The returned empty string is never used.
            postData(params[0], params[1]);
            return "";
        }

        @Override
        protected void onPostExecute(final String result){

        }
    }

}
