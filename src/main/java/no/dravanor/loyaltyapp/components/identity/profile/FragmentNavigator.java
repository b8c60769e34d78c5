package no.dravanor.loyaltyapp.components.identity.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import no.dravanor.loyaltyapp.components.identity.ThemeAttrs;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.interests.BaseInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.profile.picker.ProfileSelectionFragment;
import no.dravanor.loyaltyapp.components.identity.registration.SelectionFragment;

public class FragmentNavigator {
    private final FragmentManager fragmentManager;

    public FragmentNavigator(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showInterests(BaseInterestsFragment fragment) {
        FragmentTransaction transaction = fragmentManager.m();
        transaction.addToBackStack("fragments.interests");
        transaction.setCustomAnimations(ThemeAttrs.enterAnim, ThemeAttrs.holdAnim, ThemeAttrs.holdAnim, ThemeAttrs.exitAnim);
        transaction.c(ViewIds.fragmentContainer, fragment, "fragments.interests");
        transaction.i();
    }

    public void showInterestsIfAbsent(BaseInterestsFragment fragment) {
        if (getInterestsFragment() == null) {
            showInterests(fragment);
        }
    }

    public void showMultiChoiceProperty(SelectionFragment fragment) {
        FragmentTransaction transaction = fragmentManager.m();
        transaction.addToBackStack("fragments.multi_choice_property");
        transaction.setCustomAnimations(ThemeAttrs.enterAnim, ThemeAttrs.holdAnim, ThemeAttrs.holdAnim, ThemeAttrs.exitAnim);
        transaction.c(ViewIds.fragmentContainer, fragment, "fragments.multi_choice_property");
        transaction.i();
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
        FragmentTransaction transaction = fragmentManager.m();
        transaction.c(ViewIds.fragmentContainer, fragment, "fragments.personal_details");
        transaction.i();
    }

    /**
     * Display an existing or new instance
     */
    public void showPersonalDetailsIfAbsent(Fragment fragment) {
        if (getPersonalDetailsFragment() == null) {
            showPersonalDetails(fragment);
            fragmentManager.f0();
        } else {
            FragmentTransaction transaction = fragmentManager.m();
            transaction.v(fragment);
            transaction.i();
        }
    }

    public void showTermsAndConditions(TermsFragment termsFragment) {
        FragmentTransaction transaction = fragmentManager.m();
        transaction.addToBackStack("fragments.terms_and_conditions");
        transaction.setCustomAnimations(ThemeAttrs.enterAnim, ThemeAttrs.holdAnim, ThemeAttrs.holdAnim, ThemeAttrs.exitAnim);
        transaction.c(ViewIds.fragmentContainer, termsFragment, "fragments.terms_and_conditions");
        transaction.i();
    }

    public void showTermsAndConditionsIfAbsent(TermsFragment termsFragment) {
        if (getTermsAndConditionsFragment() == null) {
            showTermsAndConditions(termsFragment);
        }
    }

    public void bringCurrentFragmentToFront() {
        Fragment multiProperty = (ProfileSelectionFragment) getMultiChoicePropertyFragment();
        if (multiProperty != null && multiProperty.getView() != null) {
            multiProperty.getView().bringToFront();
        }
    }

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
        if (fragmentManager.n0() > 0) {
            fragmentManager.b1();
        }
    }
}
