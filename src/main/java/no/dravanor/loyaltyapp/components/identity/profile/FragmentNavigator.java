/*
 * Opens profile screens as fragments added into one shared fragment container, each under a fixed
 * tag string that the matching getter later uses to find it. The IfAbsent variants consult that
 * getter first, so repeated calls do not add duplicates. Interests, multi-choice property and
 * terms fragments go on the back stack with custom animations, while personal details is added
 * without a back stack entry.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import no.dravanor.loyaltyapp.components.identity.ThemeAttrs;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.interests.BaseInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.SelectionFragment;

public class FragmentNavigator {
    private final FragmentManager fragmentManager;

    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showInterests(BaseInterestsFragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The back stack entry name matches the tag, so a back press or popBackStackIfNotEmpty
        // removes this fragment again.
        transaction.addToBackStack("fragments.interests");
        // Custom animations apply only to operations added after this call, so it must stay before
        // add: enterAnim for the incoming fragment, holdAnim for the outgoing and the revealed
        // one, exitAnim when popped.
        transaction.setCustomAnimations(ThemeAttrs.enterAnim, ThemeAttrs.holdAnim, ThemeAttrs.holdAnim, ThemeAttrs.exitAnim);
        transaction.add(ViewIds.fragmentContainer, fragment, "fragments.interests");
        transaction.commit();
    }

    public void showInterestsIfAbsent(BaseInterestsFragment fragment) {
        if (getInterestsFragment() == null) {
            showInterests(fragment);
        }
    }

    public void showMultiChoiceProperty(SelectionFragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("fragments.multi_choice_property");
        transaction.setCustomAnimations(ThemeAttrs.enterAnim, ThemeAttrs.holdAnim, ThemeAttrs.holdAnim, ThemeAttrs.exitAnim);
        transaction.add(ViewIds.fragmentContainer, fragment, "fragments.multi_choice_property");
        transaction.commit();
    }

    public void showMultiChoicePropertyIfAbsent(SelectionFragment fragment) {
        if (getMultiChoicePropertyFragment() == null) {
            showMultiChoiceProperty(fragment);
        }
    }

    /**
     * Display a new instance
     */
    public void showPersonalDetails(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No back stack entry or animation here, so popping the back stack never removes this
        // fragment.
        transaction.add(ViewIds.fragmentContainer, fragment, "fragments.personal_details");
        transaction.commit();
    }

    /**
     * Display an existing or new instance
     */
    public void showPersonalDetailsIfAbsent(Fragment fragment) {
        if (getPersonalDetailsFragment() == null) {
            showPersonalDetails(fragment);
            // commit only schedules the transaction; executing pending transactions attaches the
            // fragment before returning, so getPersonalDetailsFragment finds it at once.
            fragmentManager.executePendingTransactions();
        } else {
            // With a fragment already under the personal details tag, no second add happens; a
            // show transaction on the passed fragment makes it visible if hidden.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(fragment);
            transaction.commit();
        }
    }

    public void showTermsAndConditions(TermsFragment termsFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack("fragments.terms_and_conditions");
        transaction.setCustomAnimations(ThemeAttrs.enterAnim, ThemeAttrs.holdAnim, ThemeAttrs.holdAnim, ThemeAttrs.exitAnim);
        transaction.add(ViewIds.fragmentContainer, termsFragment, "fragments.terms_and_conditions");
        transaction.commit();
    }

    public void showTermsAndConditionsIfAbsent(TermsFragment termsFragment) {
        if (getTermsAndConditionsFragment() == null) {
            showTermsAndConditions(termsFragment);
        }
    }

    public void bringCurrentFragmentToFront() {
        Fragment multiProperty = (SelectionFragment) getMultiChoicePropertyFragment();
        // Only the multi-choice property fragment is raised, and only once its view exists, since
        // getView is null before onCreateView or after the view is destroyed.
        if (multiProperty != null && multiProperty.getView() != null) {
            multiProperty.getView().bringToFront();
        }
    }

    /**
     * Each getter returns null when nothing carries the tag; a fragment of another type under that
     * tag makes the cast throw ClassCastException.
     */
    public BaseInterestsFragment getInterestsFragment() {
        return (BaseInterestsFragment) fragmentManager.findFragmentByTag("fragments.interests");
    }

    public SelectionFragment getMultiChoicePropertyFragment() {
        return (SelectionFragment) fragmentManager.findFragmentByTag("fragments.multi_choice_property");
    }

    public Fragment getPersonalDetailsFragment() {
        return fragmentManager.findFragmentByTag("fragments.personal_details");
    }

    public TermsFragment getTermsAndConditionsFragment() {
        return (TermsFragment) fragmentManager.findFragmentByTag("fragments.terms_and_conditions");
    }

    public void popBackStackIfNotEmpty() {
        // popBackStackImmediate runs synchronously, so fragment state is updated on return; the
        // count check skips it when nothing was pushed.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
    }
}
