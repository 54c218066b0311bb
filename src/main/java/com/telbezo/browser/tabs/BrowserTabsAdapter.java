/*
 * Keeps the ordered list of tab fragments behind a view pager and turns the pager's add and remove
 * calls into fragment transactions. instantiateItem and destroyItem only queue work on one shared
 * transaction. finishUpdate commits and executes it at once, so the fragments are in place when
 * the pager matches views. getItemPosition reports removed fragments as POSITION_NONE after
 * notifyDataSetChanged. Closing the last tab opens a new empty one.
 */
package com.telbezo.browser.tabs;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telbezo.model.OpenedTab;
import com.telbezo.model.WebPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the tabs view pager: one BrowserTabFragment per opened tab.
 */
public class BrowserTabsAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<BrowserTabFragment> tabs = new ArrayList<>();
    /**
     * Open from the first instantiateItem or destroyItem of an update until finishUpdate, and null
     * otherwise.
     */
    private FragmentTransaction transaction;

    public BrowserTabsAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void addTab(WebPage webPage, boolean isPrivate, TabScrollListener scrollListener) {
        // the tab refers to its page by id; private pages stay out of the history
        if (webPage != null && !isPrivate && webPage.getId() == null) {
            WebPage historyPage = WebPage.getForUrl(webPage.url);
            if (historyPage != null) {
                webPage = historyPage;
            } else {
                webPage.save();
            }
        }
        OpenedTab openedTab = new OpenedTab(webPage, isPrivate);
        openedTab.save();
        BrowserTabFragment tab = BrowserTabFragment.newInstance(openedTab, scrollListener);
        tabs.add(tab);
        // An empty new tab gets no load call, and its fragment keeps a null page.
        if (webPage != null) {
            // The fragment has no view yet, so loadWebPage only sets the page and clears the saved
            // state; the actual load happens in onCreateView.
            tab.loadWebPage(webPage);
        }
        notifyDataSetChanged();
    }

    public void restoreTab(OpenedTab openedTab, TabScrollListener scrollListener) {
        // Restored tabs keep their stored page; nothing is saved or loaded here.
        tabs.add(BrowserTabFragment.newInstance(openedTab, scrollListener));
        notifyDataSetChanged();
    }

    public void closeTab(OpenedTab openedTab, TabScrollListener scrollListener) {
        // The tab must be in the list: getTabPosition returns -1 otherwise, and remove(-1) throws
        // IndexOutOfBoundsException.
        tabs.remove(getTabPosition(openedTab)).getOpenedTab().delete();
        if (tabs.isEmpty()) {
            // addTab notifies the pager itself, so the notify call in the else branch is only
            // needed when tabs remain.
            addTab(null, false, scrollListener);
        } else {
            notifyDataSetChanged();
        }
    }

    public int getTabPosition(OpenedTab openedTab) {
        for (int i = 0; i < tabs.size(); i++) {
            // Compares ids rather than objects, so a deserialized copy of a tab's record still
            // finds its fragment.
            if (tabs.get(i).getOpenedTab().getId().equals(openedTab.getId())) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<OpenedTab> getOpenedTabs() {
        ArrayList<OpenedTab> openedTabs = new ArrayList<>();
        for (BrowserTabFragment tab : tabs) {
            openedTabs.add(tab.getOpenedTab());
        }
        return openedTabs;
    }

    public BrowserTabFragment getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        BrowserTabFragment tab = tabs.get(position);
        transaction.add(container.getId(), tab);
        return tab;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Allowing state loss keeps updates after onSaveInstanceState from throwing;
            // executePendingTransactions then attaches the fragments within this call.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A fragment whose view doesn't exist yet returns null and so matches no page view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = tabs.indexOf(object);
        // POSITION_NONE makes the pager destroy a closed tab's page; indexOf relies on
        // Fragment.equals, which is identity.
        return position == -1 ? POSITION_NONE : position;
    }

}
