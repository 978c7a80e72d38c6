/*
 * Zero-argument callback that sends one fixed event singleton to a FollowUpViewModel through
 * onEvent and returns Unit.a. The kind set at construction picks the event, and several kinds
 * share one: 0 and 3 both send DismissEvent, while 1 and the default both send ToggleFlagEvent.
 */
package app.followup;

import app.events.AddQuestionEvent;
import app.events.DismissEvent;
import app.events.ToggleEvent;
import app.events.ToggleFlagEvent;
import app.journal.FollowUpViewModel;
import kotlin.jvm.functions.Function0;
import n7.Unit;

public final class EventEmitter implements Function0 {
    public final int kind;

    public EventEmitter(FollowUpViewModel followUpViewModel, int kind) {
        this.kind = kind;
        this.emitter = followUpViewModel;
    }

    /**
     * Held for the callback's whole lifetime, so every invocation targets this same view model.
     */
    public final FollowUpViewModel emitter;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DismissEvent dismissEvent = DismissEvent.INSTANCE;
                ((FollowUpViewModel) this.emitter).onEvent(dismissEvent);
                return Unit.a;
            case 1:
                ToggleFlagEvent toggleFlagEvent = ToggleFlagEvent.INSTANCE;
                ((FollowUpViewModel) this.emitter).onEvent(toggleFlagEvent);
                return Unit.a;
            // Kind 2 is the only kind that sends AddQuestionEvent, and kind 4 is the only one that
            // sends ToggleEvent.
            case 2:
                AddQuestionEvent addQuestionEvent = AddQuestionEvent.INSTANCE;
                ((FollowUpViewModel) this.emitter).onEvent(addQuestionEvent);
                return Unit.a;
            case 3:
                DismissEvent dismissEvent2 = DismissEvent.INSTANCE;
                ((FollowUpViewModel) this.emitter).onEvent(dismissEvent2);
                return Unit.a;
            case 4:
                ToggleEvent toggleEvent = ToggleEvent.INSTANCE;
                ((FollowUpViewModel) this.emitter).onEvent(toggleEvent);
                return Unit.a;
            // Reached by kind 5 and by any other unlisted value, negatives included, and each of
            // them sends ToggleFlagEvent.
            default:
                ToggleFlagEvent toggleFlagEvent2 = ToggleFlagEvent.INSTANCE;
                ((FollowUpViewModel) this.emitter).onEvent(toggleFlagEvent2);
                return Unit.a;
        }
    }
}
