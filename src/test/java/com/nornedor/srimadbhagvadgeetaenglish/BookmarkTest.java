/*
 * Exercises bookmarks end to end. Verses are bookmarked from ReadVerse, then listed, opened and
 * removed through the home screen's btn2 (JumptoBookmark) and btn3 (RemoveBookmark). Both of those
 * screens show the saved bookmarks as buttons in ll_smslistcontianer. The row counts asserted here
 * rely on each test starting with no bookmarks.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.srimadbhagvadgeeta.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BookmarkTest extends Screens {

	/**
	 * Opens verse chapter.shloka by the normal route and presses its bookmark button once.
	 */
	private static void bookmark(int chapter, int shloka) {
		click(readVerse(chapter, shloka), R.id.btnbookmark);
	}

	private static LinearLayout list(Activity screen) {
		return screen.findViewById(R.id.ll_smslistcontianer);
	}

	/**
	 * Rows are Buttons; their text is the label shown, e.g. "Chap. 2.Shloka 1".
	 */
	private static String row(Activity screen, int index) {
		return ((Button) list(screen).getChildAt(index)).getText().toString();
	}

	@Test
	public void savesABookmarkOnce() {
		ReadVerse verse = readVerse(10, 2);
		click(verse, R.id.btnbookmark);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark Saved."));
		click(verse, R.id.btnbookmark);
		// A second press on the same verse is refused with a toast instead of storing a duplicate.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark already exist."));
		// One row proves the refused press wrote nothing.
		assertEquals(1, list(open(click(home(), R.id.btn2))).getChildCount());
	}

	@Test
	public void freshInstallHasNoBookmarks() {
		Activity jump = open(click(home(), R.id.btn2));
		assertEquals("You have not bookmarked yet.", ((TextView) jump.findViewById(R.id.tvShlokaHead)).getText().toString());
		// With no bookmark the go-to button is hidden, not just disabled.
		assertEquals(View.GONE, jump.findViewById(R.id.btnGotoBookmark).getVisibility());

		open(click(home(), R.id.btn3));
		// RemoveBookmark reports an empty list in a dialog rather than in its heading.
		AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved Bookmarks", shadowOf(empty).getTitle().toString());
		assertTrue(shadowOf(empty).getMessage().toString().startsWith("Bookmark List Empty."));

		// Without the four bookmark files both screens still open and say there is none.
		for (String file : new String[] { "chapternumber", "chaptertitle", "shlokanum", "shlokaname" }) {
			RuntimeEnvironment.getApplication().deleteFile(file);
		}
		jump = open(click(home(), R.id.btn2));
		assertEquals("You have not bookmarked yet.", ((TextView) jump.findViewById(R.id.tvShlokaHead)).getText().toString());
		Activity remove = open(click(home(), R.id.btn3));
		// Deleted files, instead of files holding "0", must not crash either screen.
		assertEquals(View.GONE, remove.findViewById(R.id.btnGotoBookmark).getVisibility());
	}

	@Test
	public void goToBookmarkListsByNumberAndOpensTheVerse() {
		bookmark(10, 2);
		bookmark(2, 1);
		Activity jump = open(click(home(), R.id.btn2));
		// Rows are sorted by chapter as a number: 2.1 comes before 10.2 though saved second, which
		// text order ("10" < "2") would reverse.
		assertEquals("Chap. 2.Shloka 1", row(jump, 0));
		assertEquals("Chap. 10.Shloka 2", row(jump, 1));

		list(jump).getChildAt(1).performClick();
		// The row click starts ReadVerse; that intent is opened to check which verse it names.
		Activity verse = open(shadowOf(jump).getNextStartedActivity());
		assertEquals("Chapter 10: Vibhuti Yoga", ((TextView) verse.findViewById(R.id.tvHeadingtxt)).getText().toString());
		assertEquals("Shloka 2", ((TextView) verse.findViewById(R.id.tv1)).getText().toString());
	}

	@Test
	public void removeAsksAndDeletesOnlyOnYes() {
		bookmark(10, 2);
		bookmark(2, 1);
		Activity remove = open(click(home(), R.id.btn3));
		assertEquals("Chap. 2.Shloka 1", row(remove, 0));

		list(remove).getChildAt(0).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button work is posted to the main looper; idling runs it before the rows are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		// "No" leaves both bookmarks.
		assertEquals(2, list(remove).getChildCount());

		list(remove).getChildAt(0).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to remove bookmark\nChap. 2 Shloka 1?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Bookmark Removed.", ShadowToast.getTextOfLatestToast());
		// The list is rebuilt in place after "Yes", without reopening the screen.
		assertEquals(1, list(remove).getChildCount());
		assertEquals("Chap. 10.Shloka 2", row(remove, 0));
		// JumptoBookmark reads the same stored bookmarks, so it sees the removal too.
		assertEquals(1, list(open(click(home(), R.id.btn2))).getChildCount());
	}
}
