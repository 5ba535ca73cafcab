/*
 * Drives Search as a user would: fills the field, sets the whole-phrase box and presses search. It
 * then reads the rows through the list's adapter, which shows only each entry's label. It checks
 * both search modes, the empty and no-result cases, and that a chosen row opens ReadVerse with the
 * search words.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nornedor.srimadbhagvadgeeta.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SearchTest extends Screens {

	/**
	 * Each call builds a new home screen and a new Search.
	 */
	private static Activity search() {
		return open(click(home(), R.id.btn4));
	}

	/** Types the words, presses the search button and returns the rows the list shows. */
	private static List<String> find(Activity search, String words, boolean wholePhrase) {
		((CheckBox) search.findViewById(R.id.radioButton1)).setChecked(wholePhrase);
		((EditText) search.findViewById(R.id.searchField)).setText(words);
		// The box and text are set before the click because the search reads both when the button
		// is pressed.
		search.findViewById(R.id.searchButton).performClick();
		return rows(search);
	}

	private static List<String> rows(Activity search) {
		ListView list = search.findViewById(R.id.searchList);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows come from the adapter, not from drawn children, so every result counts even if
			// the list is not laid out.
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		return rows;
	}

	@Test
	public void findsVersesAndOpensOneWithTheWordsMarked() {
		Activity search = search();
		EditText field = search.findViewById(R.id.searchField);
		field.setText("karma");
		// The keyboard's search action runs the search just as the button does.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(List.of("Chap. 3-Shloka 1"), rows(search));

		ListView list = search.findViewById(R.id.searchList);
		// Choosing row 0 starts ReadVerse for verse 3.1.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent read = shadowOf(search).getNextStartedActivity();
		assertEquals(3, read.getIntExtra("ChapterNumber", 0));
		assertEquals("Karma Yoga", read.getStringExtra("ChapterName"));
		assertEquals(1, read.getIntExtra("ShlokaNumber", 0));
		// The typed words travel on as searched_array for ReadVerse to mark.
		assertArrayEquals(new String[] { "karma" }, read.getStringArrayExtra("searched_array"));
		Activity verse = open(read);
		assertEquals("Shloka 1", ((TextView) verse.findViewById(R.id.tv1)).getText().toString());
	}

	@Test
	public void everyWordOrTheWholePhrase() {
		Activity search = search();
		// "steady" and "mind" stand apart in chapter 7 verse 1, together in chapter 6 verse 3.
		assertEquals(List.of("Chap. 6-Shloka 3", "Chap. 7-Shloka 1"), find(search, "mind steady", false));
		// Whole-phrase mode needs the words adjacent and in the typed order.
		assertEquals(List.of(), find(search, "mind steady", true));
		// Matching ignores case.
		assertEquals(List.of("Chap. 6-Shloka 3"), find(search, "Steady Mind", true));
	}

	@Test
	public void noResultToastAndEmptyFieldDoesNothing() {
		Activity search = search();
		assertEquals(List.of(), find(search, "xylophone", false));
		// No match gives this toast and an empty list.
		assertEquals("Search returned 0 results. \nPlease try changing keywords.", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		find(search, "karma", false);
		// A blank field runs no search: previous rows stay and no toast shows.
		assertEquals(List.of("Chap. 3-Shloka 1"), find(search, "   ", false));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpButtonOpensSearchHelp() {
		Activity help = open(click(search(), R.id.btnHelp));
		ViewGroup page = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		// The help page's first text view holds the explanation of the modes.
		assertTrue(((TextView) page.getChildAt(0)).getText().toString().contains("Tick Whole phrase"));
	}
}
