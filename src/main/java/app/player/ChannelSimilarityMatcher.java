/*
 * Scans each channel of the fragment's view model, scores its lower-cased, space-stripped name
 * against the query and returns the position of the highest score. The query is used unchanged, so
 * upper-case letters or spaces in it lower the score. Scores are never below 0, and the best score
 * starts at -1, so the first channel is taken before any comparison; an empty channel list yields
 * index 0.
 */
package app.player;

import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Finds the index of the channel whose name is most similar to the query (Jaro-Winkler score).
 */
public final class ChannelSimilarityMatcher implements Callable {
  public final PlayerFragment fragment;
  public final String query;

  /**
   * Returns the best-scoring channel index, wrapped by Single.just. Ties keep the earlier index.
   */
  @Override
  public final Object call() {
    PlayerFragment fragment = this.fragment;
    String query = this.query;
    double bestScore = -1.0;
    int bestIndex = 0;
    for (int i = 0; i < fragment.viewModel.channels.size(); ++i) {
      String name = fragment.viewModel.channels.get(i).name.toLowerCase().replaceAll(" ", "");
      double score = 0.0;
      if (name != null && query != null) {
        // word1 is the shorter word, word2 the longer one
        String word1;
        String word2;
        if (name.length() > query.length()) {
          word1 = query;
          word2 = name;
        } else {
          word2 = query;
          word1 = name;
        }
        // Matches may only sit this far apart; when the longer word has length 3 the range is 0,
        // so only equal positions match.
        int range = Math.max(word2.length() / 2 - 1, 0);
        int[] matchIndexes = new int[word1.length()];
        Arrays.fill(matchIndexes, -1);
        boolean[] matchFlags = new boolean[word2.length()];
        int matches = 0;
        for (int j = 0; j < word1.length(); j++) {
          char c = word1.charAt(j);
          int from = Math.max(j - range, 0);
          int to = Math.min(j + range + 1, word2.length());
          for (; from < to; from++) {
            // matchFlags stops one character of word2 being matched twice; the first free match
            // inside the window is taken.
            if (!matchFlags[from] && c == word2.charAt(from)) {
              matchIndexes[j] = from;
              matchFlags[from] = true;
              matches++;
              break;
            }
          }
        }
        char[] matched1 = new char[matches];
        char[] matched2 = new char[matches];
        int count1 = 0;
        for (int j = 0; j < word1.length(); j++) {
          if (matchIndexes[j] != -1) {
            matched1[count1] = word1.charAt(j);
            count1++;
          }
        }
        int count2 = 0;
        for (int j = 0; j < word2.length(); j++) {
          if (matchFlags[j]) {
            matched2[count2] = word2.charAt(j);
            count2++;
          }
        }
        // Counts positions where the matched characters, read in each word's own order, differ;
        // half of that count is the transposition figure.
        int transpositions = 0;
        for (int j = 0; j < matches; j++) {
          if (matched1[j] != matched2[j]) {
            transpositions++;
          }
        }
        int prefix = 0;
        // Bounded by the shorter word's length, so both charAt calls stay in range.
        for (int j = 0; j < word1.length() && name.charAt(j) == query.charAt(j); j++) {
          prefix++;
        }
        int[] stats = {matches, transpositions / 2, prefix, word2.length()};
        double matchCount = stats[0];
        if (matchCount != 0.0) {
          double nameRatio = matchCount / name.length();
          double ratioSum = matchCount / query.length() + nameRatio;
          double similarity = ((matchCount - stats[1]) / matchCount + ratioSum) / 3.0;
          // Example: name "abc", query "abd" give 2 matches, 0 transpositions, prefix 2 and longer
          // length 3, so similarity = (1 + 2/3 + 2/3) / 3 ≈ 0.778; being at least 0.7 it gains (1
          // - 0.778) × min(0.1, 1/3) × 2 ≈ 0.044, giving 0.822, rounded to 0.82.
          if (!(similarity < 0.7)) {
            similarity = (1.0 - similarity) * (Math.min(0.1, 1.0 / stats[3]) * stats[2]) + similarity;
          }
          score = Math.round(similarity * 100.0) / 100.0;
        }
      }
      if (score > bestScore) {
        bestScore = score;
        bestIndex = i;
      }
    }
    return Single.just(bestIndex);
  }

  public ChannelSimilarityMatcher(PlayerFragment fragment, String query) {
    this.fragment = fragment;
    this.query = query;
  }
}
