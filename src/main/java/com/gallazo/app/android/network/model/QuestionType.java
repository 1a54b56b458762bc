package com.gallazo.app.android.network.model;

import com.b.a.a.c_2;

/**
 * Each constant is tagged with a fixed one-digit string code.
 */
public enum QuestionType {
    @c_2(a = "1") Single,
    @c_2(a = "2") Text;
}
