/*
 * Builds a new question with the same field values as the given one, for the two question kinds
 * known here.
 */
package com.elletor.internal.core;

import com.elletor.model.FourOptionSubject;
import com.elletor.model.Question;
import com.elletor.model.TwoOptionSubject;

public class SubjectCopier {
    /**
     * Handles only FourOptionSubject and TwoOptionSubject; any other Question, or null, gives
     * null.
     */
    public static Question copySubject(Question src) {
        Question dst = null;
        if (src instanceof FourOptionSubject) {
            FourOptionSubject ssrc = (FourOptionSubject) src;
            // The arguments follow the constructor's order, so a field added to the class must be
            // added here in the same position.
            dst = new FourOptionSubject(
                    ssrc.id,
                    ssrc.chapterId,
                    ssrc.text,
                    ssrc.optionA,
                    ssrc.optionB,
                    ssrc.optionC,
                    ssrc.optionD,
                    ssrc.imagePath,
                    ssrc.answer,
                    ssrc.explanation,
                    ssrc.attemptCount,
                    ssrc.wrongCount,
                    ssrc.historyRecord
            );
        } else if (src instanceof TwoOptionSubject) {
            TwoOptionSubject ssrc = (TwoOptionSubject) src;
            // Same fields as above, without options C and D.
            dst = new TwoOptionSubject(
                    ssrc.id,
                    ssrc.chapterId,
                    ssrc.text,
                    ssrc.optionA,
                    ssrc.optionB,
                    ssrc.imagePath,
                    ssrc.answer,
                    ssrc.explanation,
                    ssrc.attemptCount,
                    ssrc.wrongCount,
                    ssrc.historyRecord
            );
        }

        return dst;
    }
}
