/*
 * Walks the reading path from chapter grid to verse list to ReadVerse, checking what each screen
 * shows and sends on. The verse data holds few verses per chapter (chapter 2 has three, chapters 1
 * and 18 end at verse 3), so the tests reach chapter ends quickly. Font and colour settings,
 * sharing, the ad counter and search marking are all checked on ReadVerse.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.srimadbhagvadgeeta.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class ReadingTest extends Screens {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int visibility(Activity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	/** The parts of a text view's text drawn in red. */
	private static List<String> red(Activity screen, int id) {
		// The cast needs the view to hold styled text, so red is only used on verses opened with
		// search terms.
		Spanned text = (Spanned) ((TextView) screen.findViewById(id)).getText();
		List<String> red = new ArrayList<String>();
		for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
			// Spans of other colours are ignored; each red span adds exactly the text it covers,
			// in the order getSpans returns them.
			if (span.getForegroundColor() == Color.RED) {
				red.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
			}
		}
		return red;
	}

	@Test
	public void chapterGridOpensTheChapter() {
		Activity chapters = open(click(home(), R.id.btn1));
		// Grid buttons show chapter number and name on two lines.
		assertEquals("Chapter 10\nVibhuti Yoga", ((Button) chapters.findViewById(R.id.btn10)).getText().toString());
		// The chapter is passed on as a number and a name, the same pair Search sends.
		Intent chapter = click(chapters, R.id.btn10);
		assertEquals(10, chapter.getIntExtra("ChapterNumber", 0));
		assertEquals("Vibhuti Yoga", chapter.getStringExtra("ChapterName"));
	}

	@Test
	public void verseListShowsOneButtonPerVerse() {
		Activity verses = open(click(open(click(home(), R.id.btn1)), R.id.btn2));
		assertEquals("Chapter 2", text(verses, R.id.tv1));
		assertEquals("Sankhya Yoga", text(verses, R.id.tvHeadingtxt));
		// Chapter 2 has three verses here, so btnSh4 onward, up to btnSh80, are gone.
		assertEquals("Shloka 3", text(verses, R.id.btnSh3));
		assertEquals(View.VISIBLE, visibility(verses, R.id.btnSh3));
		assertEquals(View.GONE, visibility(verses, R.id.btnSh4));
		assertEquals(View.GONE, visibility(verses, R.id.btnSh80));
		Intent verse = click(verses, R.id.btnSh3);
		assertEquals(3, verse.getIntExtra("ShlokaNumber", 0));
		assertEquals("Shloka 3", verse.getStringExtra("ShlokaName"));
	}

	@Test
	public void readsAVerse() {
		ReadVerse verse = readVerse(1, 1);
		assertEquals("Shloka 1", text(verse, R.id.tv1));
		assertEquals("Chapter 1: Arjuna Vishada Yoga", text(verse, R.id.tvHeadingtxt));
		assertEquals("adhyaya 1, shloka 1", text(verse, R.id.tvSanskritTxt));
		// The Devanagari line is its own view beside the romanized one.
		assertEquals("अध्याय १, श्लोक १", text(verse, R.id.tvSanskritTxtHindi));
		assertTrue(text(verse, R.id.tvTranslation).startsWith("Dhritarashtra asks Sanjaya"));
		assertEquals(View.VISIBLE, visibility(verse, R.id.tvPurport));
		assertEquals(View.VISIBLE, visibility(verse, R.id.tvPurportHead));
		assertFalse(text(verse, R.id.tvPurport).isEmpty());
	}

	@Test
	public void noPurportHidesThePurportAndLeavesItOutOfTheShare() {
		// Verse 1.2 has no purport.
		ReadVerse verse = readVerse(1, 2);
		assertEquals(View.GONE, visibility(verse, R.id.tvPurport));
		assertEquals(View.GONE, visibility(verse, R.id.tvPurportHead));
		// Share returns the intent ShareVerseVia receives; with no purport its text skips the
		// PURPORT: part.
		assertFalse(click(verse, R.id.btnshare).getStringExtra("SMSData").contains("PURPORT:"));
		click(verse, R.id.btnnext);
		// Moving on to 1.3, which has a purport, shows both views again, so the hiding is redone
		// for each verse.
		assertEquals(View.VISIBLE, visibility(verse, R.id.tvPurport));
		assertEquals(View.VISIBLE, visibility(verse, R.id.tvPurportHead));
	}

	@Test
	public void stepsThroughAChapterHidingButtonsAtItsEnds() {
		ReadVerse verse = readVerse(1, 1);
		// INVISIBLE rather than GONE, so the other button keeps its place.
		assertEquals(View.INVISIBLE, visibility(verse, R.id.btnprev));
		assertEquals(View.VISIBLE, visibility(verse, R.id.btnnext));
		click(verse, R.id.btnnext);
		assertEquals("Shloka 2", text(verse, R.id.tv1));
		assertEquals(View.VISIBLE, visibility(verse, R.id.btnprev));
		click(verse, R.id.btnnext);
		assertEquals("Shloka 3", text(verse, R.id.tv1));
		// 1.3 is chapter 1's last verse here; next hides there even though another chapter
		// follows.
		assertEquals(View.INVISIBLE, visibility(verse, R.id.btnnext));
		click(verse, R.id.btnprev);
		click(verse, R.id.btnprev);
		assertEquals("Shloka 1", text(verse, R.id.tv1));
		assertEquals(View.INVISIBLE, visibility(verse, R.id.btnprev));
	}

	@Test
	public void openingTheLastVerseHidesNext() {
		ReadVerse verse = readVerse(18, 3);
		// Opening straight onto a last verse hides next at once, not only after stepping.
		assertEquals(View.INVISIBLE, visibility(verse, R.id.btnnext));
		assertEquals(View.VISIBLE, visibility(verse, R.id.btnprev));
	}

	@Test
	public void fullScreenHidesTheHeaderAndComesBack() {
		ReadVerse verse = readVerse(2, 2);
		assertEquals("Verse", text(verse, R.id.tvShlokaHead));
		click(verse, R.id.btnFullscreen);
		assertEquals(View.GONE, visibility(verse, R.id.ll_header));
		// The heading "Verse" becomes chapter.verse, here 2.2, while in full screen.
		assertEquals("Verse 2.2", text(verse, R.id.tvShlokaHead));
		// The reading area's weight grows from 61 to 79 to take the header's space.
		assertEquals(79f, ((LinearLayout.LayoutParams) verse.findViewById(R.id.ll_readingLayout).getLayoutParams()).weight, 0);
		// btnFullScreen is read directly, so the field must stay reachable from this package.
		assertEquals(R.drawable.exitfullscreen, shadowOf(verse.btnFullScreen.getDrawable()).getCreatedFromResId());
		click(verse, R.id.btnFullscreen);
		assertEquals(View.VISIBLE, visibility(verse, R.id.ll_header));
		assertEquals("Verse", text(verse, R.id.tvShlokaHead));
		assertEquals(61f, ((LinearLayout.LayoutParams) verse.findViewById(R.id.ll_readingLayout).getLayoutParams()).weight, 0);
		assertEquals(R.drawable.icon_fullscreen, shadowOf(verse.btnFullScreen.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void fullScreenHeadingFollowsTheVerse() {
		ReadVerse verse = readVerse(2, 2);
		click(verse, R.id.btnFullscreen);
		click(verse, R.id.btnnext);
		// Stepping in full screen rewrites the heading: 2.2 becomes 2.3.
		assertEquals("Verse 2.3", text(verse, R.id.tvShlokaHead));
	}

	@Test
	public void fontSizeAndColourSettingsApplyOnReturn() {
		Activity home = home();
		Intent verseIntent = verseIntent(3, 1);
		ActivityController<? extends Activity> reading = controller(verseIntent);
		TextView translation = reading.get().findViewById(R.id.tvTranslation);
		// Defaults before any setting: size 20 and colour #710200.
		assertEquals(20f, translation.getTextSize(), 0);
		assertEquals(Color.parseColor("#710200"), translation.getCurrentTextColor());

		// Both settings screens store into the preferences the verse screen reads.
		PreferenceActivity size = (PreferenceActivity) open(click(home, R.id.btn6));
		((ListPreference) size.findPreference("shlokafontsizelist")).setValue("28");
		PreferenceActivity colour = (PreferenceActivity) open(click(home, R.id.btn7));
		((ListPreference) colour.findPreference("shlokafontcolorlist")).setValue("#000000");
		// The open screen picks up new settings only on resume, so pause then resume stands for
		// returning to it.
		reading.pause().resume();
		assertEquals(28f, translation.getTextSize(), 0);
		assertEquals(Color.BLACK, translation.getCurrentTextColor());
		// The purport is drawn one size smaller: 28 gives 27.
		assertEquals(27f, ((TextView) reading.get().findViewById(R.id.tvPurport)).getTextSize(), 0);

		// A new verse screen starts with them too.
		assertEquals(28f, ((TextView) open(verseIntent).findViewById(R.id.tvSanskritTxt)).getTextSize(), 0);
	}

	@Test
	public void sharesTheVerseThroughTheChooser() {
		ReadVerse verse = readVerse(3, 1);
		Intent share = click(verse, R.id.btnshare);
		String data = share.getStringExtra("SMSData");
		// The share text begins with chapter and verse on separate lines, then TRANSLATION: and
		// the shown text.
		assertTrue(data.startsWith("BG Chapter: 3\nShloka 1\n"));
		assertTrue(data.contains("TRANSLATION:\n" + text(verse, R.id.tvTranslation)));

		Activity via = open(share);
		Intent chooser = shadowOf(via).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Title and type are the ones ShareVerseVia sets.
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(data, send.getStringExtra(Intent.EXTRA_TEXT));
		// ShareVerseVia closes itself once the chooser is started.
		assertTrue(via.isFinishing());
	}

	@Test
	public void interstitialIsTriedEverySixthStep() {
		ReadVerse verse = readVerse(4, 1);
		// Alternating next and prev from 4.1 moves between 4.1 and 4.2, never reaching a chapter
		// end where a button would be hidden.
		for (int step = 1; step <= 5; step++) {
			click(verse, step % 2 == 1 ? R.id.btnnext : R.id.btnprev);
		}
		// Each step adds one, so after 5 steps AdCounter is 5.
		assertEquals(5, verse.AdCounter);
		click(verse, R.id.btnnext);
		// The sixth step sets AdCounter back to 0.
		assertEquals(0, verse.AdCounter);
	}

	/** Search's words shown in red: a word that is the term, contains it, or ends with it. */
	@Test
	public void searchedWordsAreShownInRed() {
		// chkboxchked 0 is every-word mode; each open below copies this intent and adds its own
		// terms.
		Intent intent = verseIntent(3, 3).putExtra("chkboxchked", 0);
		// "Krishna replies that there are two paths, the yoga of knowledge for thinkers and the yoga
		// of action for workers."
		ReadVerse verse = (ReadVerse) open(new Intent(intent).putExtra("searched_array", new String[] { "two" }));
		assertEquals(List.of("two"), red(verse, R.id.tvTranslation));
		// For a whole-word match, just that word is red.
		assertTrue(text(verse, R.id.tvTranslation).contains(" are two paths, "));

		verse = (ReadVerse) open(new Intent(intent).putExtra("searched_array", new String[] { "know" }));
		assertEquals(List.of("know"), red(verse, R.id.tvTranslation));
		// Inside a longer word only the term is red: "know" in "knowledge".
		assertTrue(text(verse, R.id.tvTranslation).contains(" of knowledge for "));

		verse = (ReadVerse) open(new Intent(intent).putExtra("searched_array", new String[] { "na" }));
		assertEquals(List.of("na"), red(verse, R.id.tvTranslation));
		// The marked translation is lower-cased: "na" at the end of "krishna" is red, and the text
		// begins "krishna replies ".
		assertTrue(text(verse, R.id.tvTranslation).startsWith("krishna replies "));

		// The term is plain text, not a pattern: "." keeps the word it ends.
		verse = (ReadVerse) open(new Intent(intent).putExtra("searched_array", new String[] { "." }));
		assertEquals(List.of("."), red(verse, R.id.tvTranslation));
		// Only the full stop is red, and the text ends with a space after it.
		assertTrue(text(verse, R.id.tvTranslation).endsWith(" for workers. "));

		// Only the first verse shown is marked: verse 2 holds "Arjuna" and "Krishna".
		click(verse, R.id.btnprev);
		assertEquals(List.of(), red(verse, R.id.tvTranslation));

		// Phrase mode: the phrase is marked word by word, in the purport too.
		verse = (ReadVerse) open(verseIntent(6, 3).putExtra("chkboxchked", 1)
				.putExtra("searched_array", new String[] { "steady mind" }));
		// Phrase mode marks each word of the phrase as its own span, in order.
		assertEquals(List.of("steady", "mind"), red(verse, R.id.tvPurport));
	}
}
