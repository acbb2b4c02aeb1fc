/*
 * Builds random strings from the 62 characters A–Z, a–z and 0–9. It uses one Random seeded with
 * the time at construction.
 */
package com.zenvitec.buzzad.benefit.core.utils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import kotlin.ranges.CharRange;
import kotlin.ranges.IntRange;

public final class RandomUtils {
    private final Random random = new Random(System.currentTimeMillis());

    public final String generateRandomAlphanumericString(int length) {
        List charPool = CollectionsKt.plus(CollectionsKt.plus(new CharRange('A', 'Z'), new CharRange('a', 'z')), new CharRange('0', '9'));
        // The range 1..length gives one pick per step, so 8 yields an 8-character string. A zero
        // or negative length gives an empty range and an empty string.
        Iterable<Integer> range = new IntRange(1, length);
        Collection<Character> mutableList = new ArrayList<>(CollectionsKt.count(range));
        for (Object ignored : range) {
            mutableList.add(pickRandomChar((List<Character>) charPool));
        }
        // Empty separator, prefix and postfix with limit -1 join every picked character as is.
        return CollectionsKt.joinToString(mutableList, "", "", "", -1, "...", null);
    }

    private final char pickRandomChar(List<Character> list) {
        int randomIndex = random.nextInt(list.size());
        return list.get(randomIndex);
    }
}
