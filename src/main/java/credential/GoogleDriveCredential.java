package credential;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.api.client.util.Joiner;

import java.io.IOException;
import java.util.Collection;

/**
 * OAuth 2.0 credential of the selected Google account for Drive requests: every request carries
 * the account's access token for the scopes given to usingOAuth2. A request answered 401 drops
 * the token and is sent once more with a fresh one.
 */
public class GoogleDriveCredential implements HttpRequestInitializer {
    private final Context context;
    private final String scope;
    private String accountName;
    private Account selectedAccount;

    private GoogleDriveCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    public static GoogleDriveCredential usingOAuth2(Context context, Collection<String> scopes) {
        if (scopes == null || scopes.isEmpty()) {
            throw new IllegalArgumentException("at least one scope is needed");
        }
        return new GoogleDriveCredential(context, "oauth2:" + Joiner.on(' ').join(scopes));
    }

    public String getSelectedAccountName() {
        return accountName;
    }

    public void setSelectedAccountName(String accountName) {
        this.accountName = accountName;
        this.selectedAccount = accountName == null ? null : new Account(accountName, "com.google");
    }

    public void setSelectedAccount(Account account) {
        this.selectedAccount = account;
        this.accountName = account == null ? null : account.name;
    }

    public String getToken() throws IOException, GoogleAuthException {
        return GoogleAuthUtil.getToken(context, selectedAccount, scope);
    }

    @Override
    public void initialize(HttpRequest request) {
        RequestHandler handler = new RequestHandler();
        request.setInterceptor(handler);
        request.setUnsuccessfulResponseHandler(handler);
    }

    private final class RequestHandler implements HttpExecuteInterceptor, HttpUnsuccessfulResponseHandler {
        private boolean received401;
        private String token;

        @Override
        public void intercept(HttpRequest request) throws IOException {
            try {
                token = getToken();
                request.getHeaders().setAuthorization("Bearer " + token);
            } catch (UserRecoverableAuthException e) {
                throw new UserRecoverableAuthIOException(e);
            } catch (GoogleAuthException e) {
                throw new GoogleAuthIOException(e);
            }
        }

        @Override
        public boolean handleResponse(HttpRequest request, HttpResponse response, boolean supportsRetry) {
            if (response.getStatusCode() == 401 && !received401) {
                received401 = true;
                try {
                    GoogleAuthUtil.clearToken(context, token);
                } catch (GoogleAuthException | IOException e) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }
}
