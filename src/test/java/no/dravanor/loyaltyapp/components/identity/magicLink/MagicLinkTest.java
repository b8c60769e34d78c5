package no.dravanor.loyaltyapp.components.identity.magicLink;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zenronix.loyaltyapp.app.R;

import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** a member without a password asks the login screen, which opens MagicLinkActivity's pages; log in with the mailed link (?otp=), opened through App's link handling. */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkTest {
    private static final String EMAIL = "eva@demo.example"; // a member without a password

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @Test
    public void memberRequestsAMagicLinkAndTheCodeIsMailed() throws Exception {
        MagicLinkActivity activity = requestMagicLink();

        assertNotNull(backend.getLatestCode(EMAIL, "one_time_password"));
        // The requested e-mail is also kept locally, not only sent to the backend.
        assertEquals(EMAIL, new MagicLinkStorage(RuntimeEnvironment.getApplication()).getEnqueuedEmail());
        activity.findViewById(ViewIds.login_button).performClick(); // "check your mail" page: done
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberOpensTheMagicLinkAndIsLoggedIn() throws Exception {
        // Each test requests its own link because the process state is forgotten after every test.
        requestMagicLink();
        Application app = RuntimeEnvironment.getApplication();
        // the member opens the link in the mail: App's link handling opens the magic-link log-in with it
        Intent link = ShellTesting.openLink(backend.getLatestMessage(EMAIL, "one_time_password").getLink(),
                LoginWithMagicLinkActivity.class);

        // The link from the latest one_time_password message carries the otp. The activity logs in
        // on its own, so the test only waits for it to finish.
        LoginWithMagicLinkActivity activity = Robolectric.buildActivity(LoginWithMagicLinkActivity.class, link).setup().get();
        waitFor(activity::isFinishing);

        // Same result code 2 as a password login returns.
        assertEquals(2, shadowOf(activity).getResultCode());
        IdentityManager identity = IdentityManager.getInstance(app,
                ShellTesting.app().getFieldError().getMsisdnParser());
        assertTrue(identity.isLoggedIn());
        assertEquals(EMAIL, identity.getEmail());
    }

    /**
     * from the login screen: the member's e-mail, Continue; she has no password, so the screen opens the magic
     * link's pages (intro, then "send", then the "check your mail" page).
     */
    private static MagicLinkActivity requestMagicLink() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.<EditText>findViewById(ViewIds.emailInput).setText(EMAIL);
        login.findViewById(ViewIds.continueButton).performClick();
        // The login screen asks the backend about the e-mail first, so the next activity is only
        // started once that call returns.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(MagicLinkActivity.class.getName(), intent.getComponent().getClassName());
        // The login screen's intent is reused so MagicLinkActivity gets whatever extras the login
        // screen put on it.
        MagicLinkActivity activity = Robolectric.buildActivity(MagicLinkActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.login_magic_link_pager);

        // Pager pages and their views appear asynchronously, so the button is waited for before
        // the click.
        waitFor(() -> activity.findViewById(R.id.login_magic_link_continue) != null);
        activity.findViewById(R.id.login_magic_link_continue).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        activity.findViewById(ViewIds.send_button).performClick();
        // Index 2 is the "check your mail" page. Its button is waited for too, since the pager can
        // reach index 2 before the page's views exist.
        waitFor(() -> pager.getCurrentItem() == 2 && activity.findViewById(ViewIds.login_button) != null);
        return activity;
    }
}
