/*
 * Rates passwords for display. isMatchRequiredStandard gives pass or fail against the length and
 * character-class rules. calculateStrength maps the same checks plus length tiers to WEAK, MEDIUM
 * or STRONG, and each of these carries a string resource and a color. Both methods scan the
 * password once to find which classes occur, then apply the static rule fields in a fixed order.
 */
package com.rentavel.hunterwallet.utils;

import android.content.Context;
import android.graphics.Color;

import com.rentavel.hunterwallet.R;

public enum PasswordStrength {
    WEAK(R.string.password_strength_weak, Color.RED), MEDIUM(R.string.password_strength_medium, Color.argb(255, 220, 185, 0)), STRONG(R.string.password_strength_strong, Color.GREEN);

    int resId;
    int color;
    /**
     * These thresholds and flags are mutable statics shared by both methods and every caller, so
     * changing one changes all ratings.
     */
    static int REQUIRED_LENGTH = 6;
    static int MEDIUM_LENGTH = 10;
    static int STRONG_LENGTH = 15;
    static boolean REQUIRE_SPECIAL_CHARACTERS = true;
    static boolean REQUIRE_DIGITS = true;
    static boolean REQUIRE_LOWER_CASE = true;
    static boolean REQUIRE_UPPER_CASE = true;

    PasswordStrength(int resId, int color) {
        this.resId = resId;
        this.color = color;
    }

    public CharSequence getText(Context ctx) {
        return ctx.getText(resId);
    }

    public int getColor() {
        return color;
    }

    public static boolean isMatchRequiredStandard(String password) {
        if (password == null) {
            return false;
        }

        int length = 0;
        boolean hasUpper = false;
        boolean hasLower = false;
        boolean hasDigit = false;
        boolean hasSpecial = false;

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Each character sets at most one flag, and since every branch tests only the
            // character's own class, no class is missed. Any character that is not a letter or
            // digit, such as a space or underscore, counts as special.
            if (!hasSpecial && !Character.isLetterOrDigit(c)) {
                hasSpecial = true;
            } else if (!hasDigit && Character.isDigit(c)) {
                hasDigit = true;
            } else if (!hasUpper || !hasLower) {
                if (Character.isLetter(c)) {
                    // A letter without case, such as a CJK character, is not upper case and so
                    // counts as lower case.
                    if (Character.isUpperCase(c)) {
                        hasUpper = true;
                    } else {
                        hasLower = true;
                    }
                }
            }
        }
        length = password.length();
        // Fails if shorter than 6 or if any required class is missing: "Abc12!" passes, while
        // "abc12!" fails for lack of upper case.
        if (length < REQUIRED_LENGTH) {
            return false;
        } else if (REQUIRE_SPECIAL_CHARACTERS && !hasSpecial) {
            return false;
        } else if (REQUIRE_UPPER_CASE && !hasUpper) {
            return false;
        } else if (REQUIRE_LOWER_CASE && !hasLower) {
            return false;
        } else return !REQUIRE_DIGITS || hasDigit;
    }

    public static PasswordStrength calculateStrength(String password) {
        if (password == null) {
            return WEAK;
        }

        int length = 0;
        boolean hasUpper = false;
        boolean hasLower = false;
        boolean hasDigit = false;
        boolean hasSpecial = false;

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (!hasSpecial && !Character.isLetterOrDigit(c)) {
                hasSpecial = true;
            } else if (!hasDigit && Character.isDigit(c)) {
                hasDigit = true;
            } else if (!hasUpper || !hasLower) {
                if (Character.isLetter(c)) {
                    if (Character.isUpperCase(c)) {
                        hasUpper = true;
                    } else {
                        hasLower = true;
                    }
                }
            }
        }

        int score = 0;

        length = password.length();
        if (length < REQUIRED_LENGTH) {
            score = 0;
        } else if (REQUIRE_SPECIAL_CHARACTERS && !hasSpecial) {
            // A missing class caps the score at 2: "Password" (8 chars, no digit or special)
            // scores 1, while "passwordpassword" (16 chars) scores 2.
            score = length < MEDIUM_LENGTH ? 1 : 2;
        } else if (REQUIRE_UPPER_CASE && !hasUpper) {
            score = length < MEDIUM_LENGTH ? 1 : 2;
        } else if (REQUIRE_LOWER_CASE && !hasLower) {
            score = length < MEDIUM_LENGTH ? 1 : 2;
        } else if (REQUIRE_DIGITS && !hasDigit) {
            score = length < MEDIUM_LENGTH ? 1 : 2;
        } else {
            // With every class present, "Password1!" (10 chars) scores 2 and a 15-character mix
            // scores 3.
            if (length < STRONG_LENGTH) {
                score = 2;
            } else {
                score = 3;
            }
        }

        // Scores 0 and 1 both map to WEAK.
        switch (score) {
            case 0:
                return WEAK;

            case 1:
                return WEAK;

            case 2:
                return MEDIUM;

            case 3:
                return STRONG;

            default:
                return STRONG;
        }
    }
}
