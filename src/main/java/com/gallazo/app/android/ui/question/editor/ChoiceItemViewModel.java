/*
 * Backs a single-choice question row with up to four lettered options, restores a stored answer
 * when it is created and records the user's pick. The constructor builds labels such as "A.Yes"
 * from the item's option list, then matches the saved answer against them to mark the chosen
 * option. Each click handler first updates the four check images through the binding, then writes
 * the full label back into the QuestionAnswer. Stored answers therefore keep the letter prefix
 * that the constructor later matches against.
 */
package com.gallazo.app.android.ui.question.editor;

import android.view.View;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.QuestionFillSingleChoiceBinding;
import com.gallazo.app.android.network.response.QuestionResponse;
import com.gallazo.app.android.ui.question.model.QuestionAnswer;

import java.util.List;

public class ChoiceItemViewModel {
    private QuestionFillSingleChoiceBinding binding;
    /**
     * When true, clicks change neither the images nor the stored answer, though the constructor
     * still shows a saved answer.
     */
    private boolean readOnly;
    private QuestionAnswer answerSource;
    /**
     * Option labels carry a letter prefix, and options beyond the list's length stay null.
     */
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String question;

    public ChoiceItemViewModel(QuestionAnswer source, QuestionFillSingleChoiceBinding binding,
                               boolean readOnly) {
        this.binding = binding;
        this.readOnly = readOnly;
        if (source != null) {
            this.answerSource = source;
            QuestionResponse.QuestionnaireTemplateBean.ItemsBean bean = source.getItem();
            if (bean != null) {
                this.question = bean.getQuestion();
                if (bean.getOptions() != null) {
                    List<String> options = bean.getOptions();
                    // Only the first four options are used, and a fifth or later entry is skipped.
                    // For example, options ["Yes","No"] give optionA "A.Yes", optionB "B.No", and
                    // null C and D.
                    for (int i = 0; i < options.size(); i++) {
                        if (i == 0) {
                            this.optionA = "A." + options.get(0);
                        } else if (i == 1) {
                            this.optionB = "B." + options.get(1);
                        } else if (i == 2) {
                            this.optionC = "C." + options.get(2);
                        } else if (i == 3) {
                            this.optionD = "D." + options.get(3);
                        }
                    }
                }
            }
            // The match ignores case and compares against the prefixed labels, so a stored "a.yes"
            // selects option A. A null label never matches, and an answer matching no label leaves
            // all four images as the layout drew them.
            if (source.getAnswer() != null) {
                String answer = source.getAnswer();
                if (answer.equalsIgnoreCase(this.optionA)) {
                    selectOptionA();
                } else if (answer.equalsIgnoreCase(this.optionB)) {
                    selectOptionB();
                } else if (answer.equalsIgnoreCase(this.optionC)) {
                    selectOptionC();
                } else if (answer.equalsIgnoreCase(this.optionD)) {
                    selectOptionD();
                }
            }
        }
    }

    /**
     * Marks option A and stores its prefixed label as the answer, and a read-only row ignores the
     * tap entirely. The B, C and D handlers differ only in the letter.
     */
    public void onOptionAClick(View v) {
        if (!readOnly) {
            selectOptionA();
            if (answerSource != null) {
                answerSource.setAnswer(this.optionA);
            }
        }
    }

    /**
     * Leaves exactly one image showing icon_select and the other three icon_unselect. Without a
     * binding, nothing is drawn.
     */
    private void selectOptionA() {
        if (binding != null) {
            binding.imageViewA.setImageResource(R.drawable.icon_select);
            binding.imageViewB.setImageResource(R.drawable.icon_unselect);
            binding.imageViewC.setImageResource(R.drawable.icon_unselect);
            binding.imageViewD.setImageResource(R.drawable.icon_unselect);
        }
    }

    public void onOptionBClick(View v) {
        if (!readOnly) {
            selectOptionB();
            if (answerSource != null) {
                answerSource.setAnswer(this.optionB);
            }
        }
    }

    private void selectOptionB() {
        if (binding != null) {
            binding.imageViewA.setImageResource(R.drawable.icon_unselect);
            binding.imageViewB.setImageResource(R.drawable.icon_select);
            binding.imageViewC.setImageResource(R.drawable.icon_unselect);
            binding.imageViewD.setImageResource(R.drawable.icon_unselect);
        }
    }

    public void onOptionCClick(View v) {
        if (!readOnly) {
            selectOptionC();
            if (answerSource != null) {
                answerSource.setAnswer(this.optionC);
            }
        }
    }

    private void selectOptionC() {
        if (binding != null) {
            binding.imageViewA.setImageResource(R.drawable.icon_unselect);
            binding.imageViewB.setImageResource(R.drawable.icon_unselect);
            binding.imageViewC.setImageResource(R.drawable.icon_select);
            binding.imageViewD.setImageResource(R.drawable.icon_unselect);
        }
    }

    public void onOptionDClick(View v) {
        if (!readOnly) {
            selectOptionD();
            if (answerSource != null) {
                answerSource.setAnswer(this.optionD);
            }
        }
    }

    private void selectOptionD() {
        if (binding != null) {
            binding.imageViewA.setImageResource(R.drawable.icon_unselect);
            binding.imageViewB.setImageResource(R.drawable.icon_unselect);
            binding.imageViewC.setImageResource(R.drawable.icon_unselect);
            binding.imageViewD.setImageResource(R.drawable.icon_select);
        }
    }

}
