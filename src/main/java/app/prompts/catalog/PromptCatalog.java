/*
 * Holds built-in journaling content as static constant lists: prompt records, five journal type
 * tags, and prompt packs. Each FirebasePrompt takes an integer third argument, and that number is
 * unique across all five prompt lists. Every PackEntity lists such numbers, so resolving a pack
 * means looking each number up across the combined prompt lists, not just the list declared next
 * to the pack. The fourth prompt argument is either one of the five names given to the TagEntity
 * records or an empty string. All values are built once, when the class is initialized, and no
 * field reads another, so field order does not change any result.
 */
package app.prompts.catalog;

import java.util.List;

import kotlin.collections.CollectionsKt;

import schedule.ReminderSchedule;

import storeline.ardal.ardal.data.firebase_models.FirebasePrompt;

import app.data.models.TagEntity;

import app.data.models.PackEntity;

/**
 * The class is abstract and declares no constructor or instance members, so it serves only as a
 * holder for its public static final fields. Those fields are assigned in textual order during
 * class initialization. Apart from constructors and listOf, the only calls made then are the five
 * ReminderSchedule factory methods used by journalTypes. Because each field is final, the
 * references themselves can't be reassigned. Every caller reads the same list objects.
 */
public abstract class PromptCatalog {

    /**
     * Holds 174 prompts numbered 0 through 173 with no gaps, so in this list the third argument
     * equals the entry's index; index 5 holds number 5. Tags come in contiguous blocks: 0–37
     * "Shadow Work", 38–71 "Morning", 72–95 "Evening" and 96–173 "Mental Health". Every first
     * argument here is null. Packs reach into this list by number: "Core Values" starts with 14,
     * "Morning Inspiration" uses 48 and 40, and "Morning Reflections" uses 65. Renumbering an
     * entry here would make those packs point at a different prompt or at none. A new entry must
     * not reuse a number taken in any other list.
     */
    public static final List<FirebasePrompt> shadowAndDailyPrompts = CollectionsKt.listOf(
            new FirebasePrompt(null, "Which emotion do you tend to avoid? Describe how you react when confronted with it.", 0, "Shadow Work"),
            new FirebasePrompt(null, "When did you last forgive yourself for a mistake? Share the mistake.", 1, "Shadow Work"),
            new FirebasePrompt(null, "Describe a moment when someone's compassion impacted you. How did it affect you?", 2, "Shadow Work"),
            new FirebasePrompt(null, "List five ways you can actively practice self-kindness today.", 3, "Shadow Work"),
            new FirebasePrompt(null, "Examine your reasons for not being kind to yourself.", 4, "Shadow Work"),
            new FirebasePrompt(null, "How do you respond when others overstep your boundaries?", 5, "Shadow Work"),
            new FirebasePrompt(null, "List three goals for engaging in shadow work.", 6, "Shadow Work"),
            new FirebasePrompt(null, "How would you define failure? ", 7, "Shadow Work"),
            new FirebasePrompt(null, "Share an experience when you needlessly placed pressure on yourself. What motivated this behavior?", 8, "Shadow Work"),
            new FirebasePrompt(null, "Explore how the values your parents instilled in you continue to shape your present values.", 9, "Shadow Work"),
            new FirebasePrompt(null, "Where in your body do you hold emotional pain from past trauma?", 10, "Shadow Work"),
            new FirebasePrompt(null, "Imagine effective ways to pass time during moments of boredom.", 11, "Shadow Work"),
            new FirebasePrompt(null, "Reflect on your recent disagreement. Describe your response, emotions.", 12, "Shadow Work"),
            new FirebasePrompt(null, "List limiting beliefs. Plan strategies to overcome them.", 13, "Shadow Work"),
            new FirebasePrompt(null, "List your core values and their importance to you.", 14, "Shadow Work"),
            new FirebasePrompt(null, "Reflect on your recent disappointment. Evaluate if your reaction was appropriate.", 15, "Shadow Work"),
            new FirebasePrompt(null, "Reflect on moments when you've adapted to fit in. What influenced this choice?", 16, "Shadow Work"),
            new FirebasePrompt(null, "Reflect on your major regrets and reasons behind them.", 17, "Shadow Work"),
            new FirebasePrompt(null, "Think about a situation that made you feel inferior.", 18, "Shadow Work"),
            new FirebasePrompt(null, "Think about circumstances that made you feel lonely.", 19, "Shadow Work"),
            new FirebasePrompt(null, "Think about activities or endeavors that offer a sense of purpose. How can you include more of them?", 20, "Shadow Work"),
            new FirebasePrompt(null, "Reflect on a skill you're reluctant to pursue because of the fear of failure.", 21, "Shadow Work"),
            new FirebasePrompt(null, "Recognize responsibilities at work that are mentally exhausting.", 22, "Shadow Work"),
            new FirebasePrompt(null, "Create chapter headings for a memoir detailing your life experiences.", 23, "Shadow Work"),
            new FirebasePrompt(null, "Acknowledge something you keep hidden due to feeling embarrassed.", 24, "Shadow Work"),
            new FirebasePrompt(null, "What do you dislike about others?", 25, "Shadow Work"),
            new FirebasePrompt(null, "What traits or behaviors do you admire and why?", 26, "Shadow Work"),
            new FirebasePrompt(null, "What are your insecurities? Why do they affect you?", 27, "Shadow Work"),
            new FirebasePrompt(null, "What's stopping your dream life?", 28, "Shadow Work"),
            new FirebasePrompt(null, "What recently made you proud of yourself?", 29, "Shadow Work"),
            new FirebasePrompt(null, "How do you self-sabotage?", 30, "Shadow Work"),
            new FirebasePrompt(null, "What drains your energy?", 31, "Shadow Work"),
            new FirebasePrompt(null, "Define love in your own words.", 32, "Shadow Work"),
            new FirebasePrompt(null, "What do people assume about you that feels hurtful?", 33, "Shadow Work"),
            new FirebasePrompt(null, "What parts of yourself do you usually hide?", 34, "Shadow Work"),
            new FirebasePrompt(null, "What is hate for you?", 35, "Shadow Work"),
            new FirebasePrompt(null, "Do you feel stuck in a specific moment in time? What is this moment?", 36, "Shadow Work"),
            new FirebasePrompt(null, "Paint a picture of your ideal self.", 37, "Shadow Work"),
            new FirebasePrompt(null, "I'm thankful for these three things...", 38, "Morning"),
            new FirebasePrompt(null, "Today, I'm looking forward to...", 39, "Morning"),
            new FirebasePrompt(null, "By day's end, I aim to feel...", 40, "Morning"),
            new FirebasePrompt(null, "My three main goals for today...", 41, "Morning"),
            new FirebasePrompt(null, "Write down expectations you have for yourself.", 42, "Morning"),
            new FirebasePrompt(null, "What advice would you give yourself this morning?", 43, "Morning"),
            new FirebasePrompt(null, "List three things that bring happiness to you.", 44, "Morning"),
            new FirebasePrompt(null, "How can you make this day better?", 45, "Morning"),
            new FirebasePrompt(null, "What obstacles are you facing right now?", 46, "Morning"),
            new FirebasePrompt(null, "What is the right attitude for today?", 47, "Morning"),
            new FirebasePrompt(null, "Who or what inspires you?", 48, "Morning"),
            new FirebasePrompt(null, "What can you do right now to set up yourself for a successful day?", 49, "Morning"),
            new FirebasePrompt(null, "Write some affirmations for today.", 50, "Morning"),
            new FirebasePrompt(null, "How have past challenges made you stronger?", 51, "Morning"),
            new FirebasePrompt(null, "What one thing will make you feel accomplished today?", 52, "Morning"),
            new FirebasePrompt(null, "What one action you need to take to push you from your comfort zone?", 53, "Morning"),
            new FirebasePrompt(null, "What was your biggest success last week, and how can you use it for motivation today?", 54, "Morning"),
            new FirebasePrompt(null, "Which good habits do you intend to work on today?", 55, "Morning"),
            new FirebasePrompt(null, "List your daily tasks, and why these tasks are important to you.", 56, "Morning"),
            new FirebasePrompt(null, "Write everything that is on your mind.", 57, "Morning"),
            new FirebasePrompt(null, "What went well yesterday?", 58, "Morning"),
            new FirebasePrompt(null, "A message for your future self…", 59, "Morning"),
            new FirebasePrompt(null, "Describe a passion you have and your plan to dedicate more time to it.", 60, "Morning"),
            new FirebasePrompt(null, "What went well last week?", 61, "Morning"),
            new FirebasePrompt(null, "How can you show kindness and compassion to yourself today?", 62, "Morning"),
            new FirebasePrompt(null, "What are your top priorities for today, and how can you tackle them effectively?", 63, "Morning"),
            new FirebasePrompt(null, "How can you practice self-care and prioritize your well-being throughout the day?", 64, "Morning"),
            new FirebasePrompt(null, "What challenges might arise today, and how can you approach them with a positive mindset?", 65, "Morning"),
            new FirebasePrompt(null, "What can you do today to move closer to your long-term goals?", 66, "Morning"),
            new FirebasePrompt(null, "How can you bring mindfulness and presence to your activities throughout the day?", 67, "Morning"),
            new FirebasePrompt(null, "Reflect on yesterday: What went well and what could you improve upon today?", 68, "Morning"),
            new FirebasePrompt(null, "Imagine it's evening and you're looking back on the day. What achievements are you proud of?", 69, "Morning"),
            new FirebasePrompt(null, "What positive habits or routines do you want to reinforce or establish today?", 70, "Morning"),
            new FirebasePrompt(null, "How can you express kindness and appreciation to someone in your life today?", 71, "Morning"),
            new FirebasePrompt(null, "What made you happy today?", 72, "Evening"),
            new FirebasePrompt(null, "What did you accomplish today?", 73, "Evening"),
            new FirebasePrompt(null, "What did you learn today?", 74, "Evening"),
            new FirebasePrompt(null, "What would you do differently today, if it was possible?", 75, "Evening"),
            new FirebasePrompt(null, "What's your goal for tomorrow?", 76, "Evening"),
            new FirebasePrompt(null, "What bothered you today?", 77, "Evening"),
            new FirebasePrompt(null, "List the tasks you completed today.", 78, "Evening"),
            new FirebasePrompt(null, "Describe your day in a single word.", 79, "Evening"),
            new FirebasePrompt(null, "What was the toughest part of your day? Why?", 80, "Evening"),
            new FirebasePrompt(null, "What didn't go well today? Why?", 81, "Evening"),
            new FirebasePrompt(null, "Reflecting on your day, what's the first moment that comes to mind? Why?", 82, "Evening"),
            new FirebasePrompt(null, "What did you learn today to apply tomorrow?", 83, "Evening"),
            new FirebasePrompt(null, "What can you do tomorrow to move closer to your big life goals?", 84, "Evening"),
            new FirebasePrompt(null, "What challenging situation is approaching? How can you ready yourself for it?", 85, "Evening"),
            new FirebasePrompt(null, "Write a note of encouragement for yourself tomorrow morning!", 86, "Evening"),
            new FirebasePrompt(null, "List the emotions you felt today.", 87, "Evening"),
            new FirebasePrompt(null, "I'm proud of the way I _ today because...", 88, "Evening"),
            new FirebasePrompt(null, "Today taught me that...", 89, "Evening"),
            new FirebasePrompt(null, "What's on your mind right now?", 90, "Evening"),
            new FirebasePrompt(null, "What did you learn about yourself today?", 91, "Evening"),
            new FirebasePrompt(null, "List your top three priorities for tomorrow.", 92, "Evening"),
            new FirebasePrompt(null, "Write tomorrow's to-do list.", 93, "Evening"),
            new FirebasePrompt(null, "Tomorrow, I will...", 94, "Evening"),
            new FirebasePrompt(null, "What are three things you are grateful for in this moment?", 95, "Evening"),
            new FirebasePrompt(null, "What would you do on your ideal day off? What makes it special?", 96, "Mental Health"),
            new FirebasePrompt(null, "Use ten words to describe yourself. Why did you pick these words?", 97, "Mental Health"),
            new FirebasePrompt(null, "What inspires you the most?", 98, "Mental Health"),
            new FirebasePrompt(null, "When you think of feeling safe, what's the first thing you think of?", 99, "Mental Health"),
            new FirebasePrompt(null, "What are five things you'd like others to know about you?", 100, "Mental Health"),
            new FirebasePrompt(null, "Explain what's difficult for you, using as many words as you need.", 101, "Mental Health"),
            new FirebasePrompt(null, "What's one thing you'd like to make better in your life? Why?", 102, "Mental Health"),
            new FirebasePrompt(null, "How do you support yourself when things get tough?", 103, "Mental Health"),
            new FirebasePrompt(null, "What's holding you back from progress?", 104, "Mental Health"),
            new FirebasePrompt(null, "Write down 10 important reminders you'd like to recall when facing your toughest moments.", 105, "Mental Health"),
            new FirebasePrompt(null, "What are the top five qualities you look for in a potential partner?", 106, "Mental Health"),
            new FirebasePrompt(null, "I feel anxious when _", 107, "Mental Health"),
            new FirebasePrompt(null, "When do you experience the most happiness?", 108, "Mental Health"),
            new FirebasePrompt(null, "Describe a place where you feel the most happy.", 109, "Mental Health"),
            new FirebasePrompt(null, "What parts of your work do you find the most rewarding?", 110, "Mental Health"),
            new FirebasePrompt(null, "Describe how you'd introduce yourself to a stranger.", 111, "Mental Health"),
            new FirebasePrompt(null, "Share the most memorable compliment you've received. Describe what was said and how it left a lasting impact on you.", 112, "Mental Health"),
            new FirebasePrompt(null, "Write a self-empowering message for tough days, reminding yourself of your resilience.", 113, "Mental Health"),
            new FirebasePrompt(null, "What negative emotion do you often experience?", 114, "Mental Health"),
            new FirebasePrompt(null, "Think about a challenging time in your life. How did you overcome it?", 115, "Mental Health"),
            new FirebasePrompt(null, "How do you usually reduce your anxiety?", 116, "Mental Health"),
            new FirebasePrompt(null, "When feeling depressed, what thoughts come to mind?", 117, "Mental Health"),
            new FirebasePrompt(null, "Share your aspirations. What are your current goals and ambitions?", 118, "Mental Health"),
            new FirebasePrompt(null, "Explain your present daily schedule. Are you satisfied with it?", 119, "Mental Health"),
            new FirebasePrompt(null, "What's your favorite dish? What makes it special?", 120, "Mental Health"),
            new FirebasePrompt(null, "Do you practice meditation? If so, how does it affect you?", 121, "Mental Health"),
            new FirebasePrompt(null, "What's your typical way to spend free time? Does it make you happy?", 122, "Mental Health"),
            new FirebasePrompt(null, "What film can you watch over and over that always uplifts you?", 123, "Mental Health"),
            new FirebasePrompt(null, "How can you step out of your comfort zone?", 124, "Mental Health"),
            new FirebasePrompt(null, "What advice would you give your younger self?", 125, "Mental Health"),
            new FirebasePrompt(null, "Describe a time lately when you felt most driven, inspired. What were you doing?", 126, "Mental Health"),
            new FirebasePrompt(null, "Today, when did you feel entirely present and engaged?", 127, "Mental Health"),
            new FirebasePrompt(null, "If your thoughts drift, what memory surfaces first?", 128, "Mental Health"),
            new FirebasePrompt(null, "List the books you plan to read in this year.", 129, "Mental Health"),
            new FirebasePrompt(null, "Note down things you can do in your own city.", 130, "Mental Health"),
            new FirebasePrompt(null, "List everything you're currently worrying about. For each item, brainstorm methods to make it less daunting and worrisome.", 131, "Mental Health"),
            new FirebasePrompt(null, "What values do you find most significant in life?", 132, "Mental Health"),
            new FirebasePrompt(null, "Complete the sentence: 'My life would lack meaning without …'", 133, "Mental Health"),
            new FirebasePrompt(null, "Describe events that had a profound impact on shaping who you are today.", 134, "Mental Health"),
            new FirebasePrompt(null, "Which tough feelings or thoughts do you often encounter?", 135, "Mental Health"),
            new FirebasePrompt(null, "Describe a choice you wish you hadn't made. What did you learn from it?", 136, "Mental Health"),
            new FirebasePrompt(null, "List three things that can rapidly ruin your mood. How do you counteract their impact?", 137, "Mental Health"),
            new FirebasePrompt(null, "What is your biggest fear? Have your fears changed over time?", 138, "Mental Health"),
            new FirebasePrompt(null, "Describe your go-to activity when you're feeling down.", 139, "Mental Health"),
            new FirebasePrompt(null, "List three ordinary things that fill you with great joy.", 140, "Mental Health"),
            new FirebasePrompt(null, "Describe two or three techniques you use to unwind and relax.", 141, "Mental Health"),
            new FirebasePrompt(null, "Think about viewpoints you once held but reconsidered. What caused this shift in your thinking?", 142, "Mental Health"),
            new FirebasePrompt(null, "Identify five things you're grateful for and explain how they've shaped your journey.", 143, "Mental Health"),
            new FirebasePrompt(null, "Do you believe in miracles? Explain your perspective.", 144, "Mental Health"),
            new FirebasePrompt(null, "What's your opinion on the notion that 'depression is anger turned inward'?", 145, "Mental Health"),
            new FirebasePrompt(null, "Describe your proudest achievement and explain its importance to you.", 146, "Mental Health"),
            new FirebasePrompt(null, "If you could change something about yourself, what would it be and why?", 147, "Mental Health"),
            new FirebasePrompt(null, "Write about your happiest memory from childhood.", 148, "Mental Health"),
            new FirebasePrompt(null, "Share your favorite song and its significance to you.", 149, "Mental Health"),
            new FirebasePrompt(null, "List 10 quotes that inspire you and explain why.", 150, "Mental Health"),
            new FirebasePrompt(null, "Write a letter to your favorite teacher, describing their impact on your life.", 151, "Mental Health"),
            new FirebasePrompt(null, "Imagine your perfect day. What can you do to have more such days?", 152, "Mental Health"),
            new FirebasePrompt(null, "Who's your favorite fictional character and why?", 153, "Mental Health"),
            new FirebasePrompt(null, "If you could instantly gain one new skill, what would it be and why?", 154, "Mental Health"),
            new FirebasePrompt(null, "What would you like your friends to say to you when you're feeling down?", 155, "Mental Health"),
            new FirebasePrompt(null, "Think about your biggest failure and what you learned from it.", 156, "Mental Health"),
            new FirebasePrompt(null, "List 10 things that bring a smile to your face.", 157, "Mental Health"),
            new FirebasePrompt(null, "Write about something you look forward to daily.", 158, "Mental Health"),
            new FirebasePrompt(null, "If your best friend were dealing with depression, what advice would you offer?", 159, "Mental Health"),
            new FirebasePrompt(null, "What is something you appreciate about yourself that you haven't acknowledged before?", 160, "Mental Health"),
            new FirebasePrompt(null, "How have your past experiences shaped the person you are today?", 161, "Mental Health"),
            new FirebasePrompt(null, "Describe a time when you stepped out of your comfort zone and felt proud of yourself.", 162, "Mental Health"),
            new FirebasePrompt(null, "What self-care activities have you engaged in lately, and how have they benefited you?", 163, "Mental Health"),
            new FirebasePrompt(null, "Write about a time you felt stressed or anxious, but things turned out fine.", 164, "Mental Health"),
            new FirebasePrompt(null, "What are 3 things that make you angry and why?", 165, "Mental Health"),
            new FirebasePrompt(null, "Reflect on your moods and their triggers.", 166, "Mental Health"),
            new FirebasePrompt(null, "List things that make you feel alive and figure out how to do them more.", 167, "Mental Health"),
            new FirebasePrompt(null, "Imagine your life without your current challenge.", 168, "Mental Health"),
            new FirebasePrompt(null, "Write about progress you've made so far.", 169, "Mental Health"),
            new FirebasePrompt(null, "Imagine your ultimate dream: traveling to a special place, embarking on an adventure, or meeting someone you admire.", 170, "Mental Health"),
            new FirebasePrompt(null, "List things you need to let go of.", 171, "Mental Health"),
            new FirebasePrompt(null, "If you keep doing what you do now. Where are you in five years?", 172, "Mental Health"),
            new FirebasePrompt(null, "Is there something you're not being honest about with yourself?", 173, "Mental Health")
    );

    /**
     * Despite the field name, only the first 26 entries, numbered 174–199, carry the "Gratitude"
     * tag. The rest continue the same numbering with other tags: 200–207 "Shadow Work", 208–218
     * empty, 219–228 "Evening", 229–246 "Morning" and 247–268 empty. Number 237 does not appear,
     * so from index 63 onward (number 238) the number is no longer index plus 174, and entries
     * have to be found by number, not by position. Some texts repeat earlier ones under new
     * numbers, such as "What made you happy today?" at 72 and 224, so matching on text would not
     * tell them apart.
     */
    public static final List<FirebasePrompt> gratitudePrompts = CollectionsKt.listOf(
            new FirebasePrompt(null, "What made you smile today?", 174, "Gratitude"),
            new FirebasePrompt(null, "What recent accomplishment are you grateful for?", 175, "Gratitude"),
            new FirebasePrompt(null, "What's a favorite memory that you're grateful for?", 176, "Gratitude"),
            new FirebasePrompt(null, "How have your hobbies or interests brought joy or enrichment into your life?", 177, "Gratitude"),
            new FirebasePrompt(null, "What simple pleasures are you grateful to experience and enjoy?", 178, "Gratitude"),
            new FirebasePrompt(null, "Who in your life are you thankful for, and why?", 179, "Gratitude"),
            new FirebasePrompt(null, "Who has supported or encouraged you lately, and how does that make you feel grateful?", 180, "Gratitude"),
            new FirebasePrompt(null, "How have your friends positively impacted your life recently?", 181, "Gratitude"),
            new FirebasePrompt(null, "Write a thank you to someone you care about.", 182, "Gratitude"),
            new FirebasePrompt(null, "Think of a teacher/mentor who has positively impacted your life and you are grateful.", 183, "Gratitude"),
            new FirebasePrompt(null, "What opportunities for personal growth are you grateful for right now?", 184, "Gratitude"),
            new FirebasePrompt(null, "What powerful lessons have you learned recently?", 185, "Gratitude"),
            new FirebasePrompt(null, "What's one thing you'd like to be proud of by the end of this week/month/year?", 186, "Gratitude"),
            new FirebasePrompt(null, "What do you appreciate about your current life circumstances?", 187, "Gratitude"),
            new FirebasePrompt(null, "In what ways have you grown as a person over the last year?", 188, "Gratitude"),
            new FirebasePrompt(null, "What unexpected kindness have you received recently that you're grateful for?", 189, "Gratitude"),
            new FirebasePrompt(null, "What do you like about yourself that makes you grateful?", 190, "Gratitude"),
            new FirebasePrompt(null, "What about nature are you thankful for today?", 191, "Gratitude"),
            new FirebasePrompt(null, "What challenges or obstacles have you overcome that you're grateful for?", 192, "Gratitude"),
            new FirebasePrompt(null, "Consider the toughest time in your life and write down 5 ways things have improved since then.", 193, "Gratitude"),
            new FirebasePrompt(null, "Consider what qualities you admire in others. Make a list of these traits and brainstorm ways to adopt them in your own life.", 194, "Gratitude"),
            new FirebasePrompt(null, "What achievements are you most proud of?", 195, "Gratitude"),
            new FirebasePrompt(null, "Describe a moment when someone made an extraordinary effort to help you.", 196, "Gratitude"),
            new FirebasePrompt(null, "List three things you are good at.", 197, "Gratitude"),
            new FirebasePrompt(null, "Write about something really pretty you saw today.", 198, "Gratitude"),
            new FirebasePrompt(null, "Take a challenging moment you faced today and see if you can give it a positive spin.", 199, "Gratitude"),
            new FirebasePrompt(null, "What emotions come to mind when you think about failure? Explore these feelings.", 200, "Shadow Work"),
            new FirebasePrompt(null, "Consider a recent setback or failure. How did you initially react, and did your reaction align with your usual response to failure?", 201, "Shadow Work"),
            new FirebasePrompt(null, "Reflect on the role of societal or cultural expectations in shaping your view of failure. How do these external influences impact your attitude toward setbacks?", 202, "Shadow Work"),
            new FirebasePrompt(null, "Do you set unrealistic standards or goals for yourself? Why?", 203, "Shadow Work"),
            new FirebasePrompt(null, "Reflect on a time when you compromised or acted against one of your core values. What led to this decision, and how did it make you feel?", 204, "Shadow Work"),
            new FirebasePrompt(null, "Do you face conflicts between your core values? How do you handle these conflicts and what do they reveal about your priorities?", 205, "Shadow Work"),
            new FirebasePrompt(null, "What shaped your core values? Was it personal experiences, society, family, or something else? Have they changed?", 206, "Shadow Work"),
            new FirebasePrompt(null, "Imagine life without one core value. How would it affect your choices, relationships, and fulfillment?", 207, "Shadow Work"),
            new FirebasePrompt(null, "Describe objects around you in detail. Think about why these things matter to you or why they're special.", 208, ""),
            new FirebasePrompt(null, "Write about a recent meal or snack. Describe its taste, texture, and how being mindful while eating affected your experience.", 209, ""),
            new FirebasePrompt(null, "Write about a recent interaction with someone close to you. How did it make you feel? What did you learn from that interaction?", 210, ""),
            new FirebasePrompt(null, "Name the emotions you're feeling right now and write where in your body you feel them.", 211, ""),
            new FirebasePrompt(null, "Write about your daily routine. How does it help you stay grounded? Are there any parts of your routine you'd like to change or improve?", 212, ""),
            new FirebasePrompt(null, "List five things you can see, four things you can touch, three things you can hear, two things you can smell, and one thing you can taste.", 213, ""),
            new FirebasePrompt(null, "Close your eyes and mentally scan your body from head to toe. Notice if any parts feel tight or relaxed, then describe how your body feels.", 214, ""),
            new FirebasePrompt(null, "Write about an activity you like doing, like walking, yoga, or stretching. Explain how it feels when you do it while paying close attention.", 215, ""),
            new FirebasePrompt(null, "Think of a time that makes you feel good. Describe it with lots of details: what you saw, heard, smelled, and how it made you feel.", 216, ""),
            new FirebasePrompt(null, "Explore textures nearby\u2014like soft, rough, or smooth surfaces\u2014and explain how they feel against your skin or in your hands.", 217, ""),
            new FirebasePrompt(null, "List three things you can do to take care of yourself today. Reflect on why these activities are essential for your well-being.", 218, ""),
            new FirebasePrompt(null, "What did you learn today you can apply tomorrow?", 219, "Evening"),
            new FirebasePrompt(null, "Write a note of encouragement for yourself tomorrow morning.", 220, "Evening"),
            new FirebasePrompt(null, "What's your goal for tomorrow?", 221, "Evening"),
            new FirebasePrompt(null, "What would you change or do differently if you could redo today?", 222, "Evening"),
            new FirebasePrompt(null, "What actions will you take to ensure you stay focused and motivated tomorrow?", 223, "Evening"),
            new FirebasePrompt(null, "What made you happy today?", 224, "Evening"),
            new FirebasePrompt(null, "What are three things you are grateful for in this moment?", 225, "Evening"),
            new FirebasePrompt(null, "Reflecting on your day, what's the first moment that comes to mind? Why?", 226, "Evening"),
            new FirebasePrompt(null, "What steps did I take toward my goals or personal growth today?", 227, "Evening"),
            new FirebasePrompt(null, "Evaluate how your actions aligned with your values or intentions today.", 228, "Evening"),
            new FirebasePrompt(null, "What's one action I can take today to move closer to my main goal?", 229, "Morning"),
            new FirebasePrompt(null, "What difficult experience from the past made you stronger?", 230, "Morning"),
            new FirebasePrompt(null, "What recent small wins can I celebrate right now?", 231, "Morning"),
            new FirebasePrompt(null, "How can I make someone feel valued and cared for in my life?", 232, "Morning"),
            new FirebasePrompt(null, "Am I worried about anything today? If so, what is it?", 233, "Morning"),
            new FirebasePrompt(null, "What's one thing I can cut out\u2014like sugar, social media, or something else\u2014that would improve my day? Explain why this thing typically brings you down.", 234, "Morning"),
            new FirebasePrompt(null, "What\u2019s the first thing I will do today?", 235, "Morning"),
            new FirebasePrompt(null, "Reflect on the ways you can make a positive impact on others.", 236, "Morning"),
            new FirebasePrompt(null, "Visualize the successful completion of today's goals.", 238, "Morning"),
            new FirebasePrompt(null, "What is the right attitude for today?", 239, "Morning"),
            new FirebasePrompt(null, "I'm thankful for these three things...", 240, "Morning"),
            new FirebasePrompt(null, "Reflecting on yesterday's achievements or learnings.", 241, "Morning"),
            new FirebasePrompt(null, "How do I plan to overcome these challenges?", 242, "Morning"),
            new FirebasePrompt(null, "Identify potential distractions or obstacles.", 243, "Morning"),
            new FirebasePrompt(null, "My three main goals for today...", 244, "Morning"),
            new FirebasePrompt(null, "Set intentions for self-care or personal growth.", 245, "Morning"),
            new FirebasePrompt(null, "Exploring one thing to learn or improve upon today.", 246, "Morning"),
            new FirebasePrompt(null, "Recap your week. What was the most memorable part? What should you remember about this week?", 247, ""),
            new FirebasePrompt(null, "Name three things from this week that you're happy about or proud of achieving. They can be big or small achievements.", 248, ""),
            new FirebasePrompt(null, "Write about interactions you had with friends, family, or coworkers this week. How did these interactions make your week better?", 249, ""),
            new FirebasePrompt(null, "On a scale of 1 to 10, how happy are you with the week? Think about what made you feel this way.", 250, ""),
            new FirebasePrompt(null, "Consider the problems you faced this week. What did you learn from them? How might you approach similar situations in the future?", 251, ""),
            new FirebasePrompt(null, "What are you looking forward to in the next week?", 252, ""),
            new FirebasePrompt(null, "Think about what you want to concentrate on or accomplish next week. Choose one or two goals for yourself.", 253, ""),
            new FirebasePrompt(null, "Identify the fears or doubts that stop your progress. How do they affect what you do?", 254, ""),
            new FirebasePrompt(null, "What habits are holding you back? How can you break?", 255, ""),
            new FirebasePrompt(null, "Recall obstacles you overcame. How did you do it, and how can that help you now?", 256, ""),
            new FirebasePrompt(null, "See obstacles as opportunities. How can you turn them to your advantage?", 257, ""),
            new FirebasePrompt(null, "What small steps can you take today toward your ideal situation? Who can help you take these steps?", 258, ""),
            new FirebasePrompt(null, "Consider not taking action. What might happen if stay where you are now?", 259, ""),
            new FirebasePrompt(null, "Imagine a future where you've successfully overcome these obstacles. How does that vision motivate you to take action today?", 260, ""),
            new FirebasePrompt(null, "What situations, thoughts, or emotions typically trigger your anxiety? Describe these triggers in detail and how they affect you.", 261, ""),
            new FirebasePrompt(null, "Can you trace the roots of your anxiety to past experiences or significant events?", 262, ""),
            new FirebasePrompt(null, "When and where your anxiety peaks. How does this affect your daily life?", 263, ""),
            new FirebasePrompt(null, "What are your thoughts when anxious. Are they based on reality, assumptions, or fears?", 264, ""),
            new FirebasePrompt(null, "What helps you when you are anxious?", 265, ""),
            new FirebasePrompt(null, "Recall a time you felt very anxious but things turned out better. What did you learn?", 266, ""),
            new FirebasePrompt(null, "Practice mindfulness: Observe your surroundings, thoughts, and sensations without judgment. Notice how this affects your anxiety.", 267, ""),
            new FirebasePrompt(null, "Imagine a calm moment: Where are you, what are you doing, and how do you feel in this moment?", 268, "")
    );


    /**
     * Holds thirty-four prompts numbered 4000–4033, all with an empty tag, so none shares a name
     * with a journalTypes entry. This is the only list where the first constructor argument is
     * sometimes non-null. Entries 4016 and 4019 pass a string there while the others pass null, so
     * anything reading that value must handle both cases. The text of 4031 ends in a newline
     * character. Two pack lists use this block: 4000, 4001 and 4003 sit in "Perception of Failure"
     * in promptGroups, and 4004–4033 are split across the packs of goalAndCheckInGroups.
     */
    public static final List<FirebasePrompt> reflectionPrompts = CollectionsKt.listOf(
            new FirebasePrompt(null, "Is failure a waste of time, something to be avoided, or is it a necessary part of growth? Why?", 4000, ""),
            new FirebasePrompt(null, "Do you know someone who approaches failure differently? Describe their approach.", 4001, ""),
            new FirebasePrompt(null, "Many famous people failed countless times before succeeding. What can this teach us.", 4002, ""),
            new FirebasePrompt(null, "How would you advise a friend to bounce back and try again after failing at something?", 4003, ""),
            new FirebasePrompt(null, "What negative emotions are you currently experiencing?", 4004, ""),
            new FirebasePrompt(null, "Which individuals, locations, or activities are triggering these emotions? Why?", 4005, ""),
            new FirebasePrompt(null, "What goes through your mind during these emotional moments?", 4006, ""),
            new FirebasePrompt(null, "Examine your thoughts. Write them down. Are they correct?", 4007, ""),
            new FirebasePrompt(null, "What aspects of myself do I find difficult to acknowledge or accept?", 4008, ""),
            new FirebasePrompt(null, "Are there recurring patterns or behaviors that I struggle to understand in my actions or reactions?", 4009, ""),
            new FirebasePrompt(null, "When do I feel intense emotions, such as anger, fear, or sadness, and why?", 4010, ""),
            new FirebasePrompt(null, "What aspects of my past still influence my thoughts and behaviors negatively?", 4011, ""),
            new FirebasePrompt(null, "Describe a recent situation/interaction that triggered your emotions.", 4012, ""),
            new FirebasePrompt(null, "How did you respond to this situation/interaction? What emotions did you experience?", 4013, ""),
            new FirebasePrompt(null, "What is the origin or source of this trigger?", 4014, ""),
            new FirebasePrompt(null, "What fears and insecurities does this trigger evoke?", 4015, ""),
            new FirebasePrompt("Just write. Avoid editing. Embrace the messiness. You will organize and refine your ideas later.", "Write for at least 5 minutes about anything that comes to your mind.", 4016, ""),
            new FirebasePrompt(null, "It's time to review. Go back and read what you wrote, focus on organizing, refining, and expanding on certain ideas.", 4017, ""),
            new FirebasePrompt(null, "How are you feeling today?", 4018, ""),
            new FirebasePrompt("Are you focusing on right things?", "What is on your mind?", 4019, ""),
            new FirebasePrompt(null, "What are you tired of? What can you do about it?", 4020, ""),
            new FirebasePrompt(null, "What are you grateful for right now?", 4021, ""),
            new FirebasePrompt(null, "What specific goal would you like to achieve?", 4022, ""),
            new FirebasePrompt(null, "Why is this goal important to you?", 4023, ""),
            new FirebasePrompt(null, "Is your goal specific, measurable, achievable, relevant, and time-bound (SMART)?", 4024, ""),
            new FirebasePrompt(null, "Break down this goal into smaller steps, smaller tasks. What are these steps?", 4025, ""),
            new FirebasePrompt(null, "What is motivating you to pursue this goal?", 4026, ""),
            new FirebasePrompt(null, "What rewards or acknowledgments can you give yourself as you make progress?", 4027, ""),
            new FirebasePrompt(null, "How can you hold yourself accountable in pursuit of this goal?", 4028, ""),
            new FirebasePrompt(null, "What steps have you taken towards your goal since the last check-in, and how do they contribute to your overall progress?", 4029, ""),
            new FirebasePrompt(null, "What obstacles have you encountered and how did you overcome them?", 4030, ""),
            new FirebasePrompt(null, "Have your priorities changed recently? Should you modify your goal or action plan based on these changes?\n", 4031, ""),
            new FirebasePrompt(null, "How are you feeling about progress towards your goal?", 4032, ""),
            new FirebasePrompt(null, "How did you celebrate your achievements?", 4033, "")

    );

    /**
     * Holds fourteen prompts numbered 4034–4047, continuing directly after the reflectionPrompts
     * numbers, each with a null first argument and an empty tag. dreamGroups covers this block
     * exactly: 4034–4036, 4037–4040, 4041–4043 and 4044–4047, with every number used once. A new
     * prompt here needs a number unused by every prompt list, such as 4048, below the 5000 block
     * of emotionalPainPrompts. To be reachable through a pack, it must also be added to one of the
     * dreamGroups number lists; nothing links it to a pack automatically.
     */
    public static final List<FirebasePrompt> dreamPrompts = CollectionsKt.listOf(
            new FirebasePrompt(null, "Describe your dream. Which details do you most vividly remember?", 4034, ""),
            new FirebasePrompt(null, "Why do these details matter to you? In what ways are they connected to your everyday life?", 4035, ""),
            new FirebasePrompt(null, "After exploring your dream, how do you feel? What did you learn about yourself?", 4036, ""),
            new FirebasePrompt(null, "Describe a recurring dream. What are the key elements that are the same each time you experience it?", 4037, ""),
            new FirebasePrompt(null, "What has changed? How do these changes are connected to your everyday life?", 4038, ""),
            new FirebasePrompt(null, "What messages might my dreams be trying to communicate about my hidden thoughts and emotions?", 4039, ""),
            new FirebasePrompt(null, "If you could change something about the dream, what would it be and why?", 4040, ""),
            new FirebasePrompt(null, "Recall a vivid childhood memory that still evokes strong emotions. Describe the event and your feelings at the time.", 4041, ""),
            new FirebasePrompt(null, "How does it continue to impact you today?", 4042, ""),
            new FirebasePrompt(null, "Have your perspectives on this childhood event evolved over time, and if so, how?", 4043, ""),
            new FirebasePrompt(null, "Identify the individuals or scenarios that commonly draw your judgment or criticism.", 4044, ""),
            new FirebasePrompt(null, "What patterns emerge in these scenarios or people that draw your frequent judgment?", 4045, ""),
            new FirebasePrompt(null, "Why these individuals or scenarios provoke negative response from you?", 4046, ""),
            new FirebasePrompt(null, "Consider how these judgments might relate to your own insecurities, fears, or unacknowledged aspects of your personality.", 4047, "")
    );

    /**
     * Holds four prompts numbered 5000–5003, with null first arguments and empty tags.
     * innerCompassGroup references exactly these four numbers in this order, so adding, removing
     * or renumbering an entry here has to be mirrored there. The block starts well past 4047, so
     * it does not collide with the reflection or dream numbers as those lists grow, as long as
     * they stay below 5000.
     */
    public static final List<FirebasePrompt> emotionalPainPrompts = CollectionsKt.listOf(
            new FirebasePrompt(null, "What is the one area of your life where you are right now experiencing the most persistent emotional pain, discomfort, or dissatisfaction?", 5000, ""),
            new FirebasePrompt(null, "When you think about this area of your life, what is the primary negative feeling that arises most strongly and consistently?", 5001, ""),
            new FirebasePrompt(null, "If you could wave a magic wand and instantly transform this area of your life, what positive feeling would you most want to experience in its place?", 5002, ""),
            new FirebasePrompt(null, "Are you willing to gently explore the emotions and patterns connected to this pain, at your own pace and with self-compassion?", 5003, "")
    );

    /**
     * Lists five journal types whose second arguments run 0 through 4 in list order. Their first
     * arguments are exactly the non-empty tag strings used as the fourth argument of prompts. That
     * equal string is the only link in this code between a prompt and a type, so renaming a type
     * without renaming the prompt tags would detach its prompts. The fourth argument is null only
     * for "Mental Health". Every entry passes false and then true as its fifth and sixth
     * arguments. The seventh is false for "Morning" and "Shadow Work" and true for the other
     * three. Each entry gets its own ReminderSchedule from a distinct factory method, called when
     * the class initializes.
     */
    public static final List<TagEntity> journalTypes = CollectionsKt.listOf(
            new TagEntity("Morning", 0, "Early thoughts with the guidance of prompts.", "Unleash your thoughts...", false, true, false, ReminderSchedule.morning()),
            new TagEntity("Mental Health", 1, "Explore thoughts, feelings, foster self-awareness.", null, false, true, true, ReminderSchedule.mentalHealth()),
            new TagEntity("Shadow Work", 2, "Unveils strength hidden within vulnerabilities.", "Today's shadow exploration...", false, true, false, ReminderSchedule.shadowWork()),
            new TagEntity("Evening", 3, "Reflect on today, plan for tomorrow.", "Capture the moment...", false, true, true, ReminderSchedule.evening()),
            new TagEntity("Gratitude", 4, "Unlocks joy through appreciation of simple moments.", "Uncover blessings in unexpected places.", false, true, true, ReminderSchedule.gratitude())
    );

    /**
     * Lists fifteen packs, each built with 0 as its first argument and false as its fourth, so
     * within this list they differ only in name, third argument and numbers. The number lists keep
     * the order written, which is often not ascending; "Morning Reflections" is 241, 65, 242, 243,
     * 244, 245, 246. A single pack can draw from several prompt lists. "Perception of Failure"
     * lists 7 from shadowAndDailyPrompts, 4000, 4001 and 4003 from reflectionPrompts, and 200 from
     * gratitudePrompts. Only that pack and the three gratitude packs pass a third argument, and
     * those strings equal the fourth argument of the "Shadow Work" and "Gratitude" types.
     */
    public static final List<PackEntity> promptGroups = CollectionsKt.listOf(
            new PackEntity(0, "End of the Week", null, false, CollectionsKt.listOf(247, 249, 250, 251, 252, 253)),
            new PackEntity(0, "Morning Reflections", null, false, CollectionsKt.listOf(241, 65, 242, 243, 244, 245, 246)),
            new PackEntity(0, "Morning Inspiration", null, false, CollectionsKt.listOf(236, 48, 40, 239, 240)),
            new PackEntity(0, "Morning Growth", null, false, CollectionsKt.listOf(229, 231, 230, 232, 233, 234, 235)),
            new PackEntity(0, "Daily Reflections", null, false, CollectionsKt.listOf(224, 227, 226, 228, 225)),
            new PackEntity(0, "Getting Ready for Tomorrow", null, false, CollectionsKt.listOf(219, 220, 222, 221, 223)),
            new PackEntity(0, "Grounding I", null, false, CollectionsKt.listOf(213, 214, 215, 216, 217, 218)),
            new PackEntity(0, "Grounding II", null, false, CollectionsKt.listOf(208, 209, 210, 211, 212)),
            new PackEntity(0, "Core Values", null, false, CollectionsKt.listOf(14, 204, 205, 206, 207)),
            new PackEntity(0, "Perception of Failure", "Today's shadow exploration...", false, CollectionsKt.listOf(7, 4000, 200, 4001, 4003)),
            new PackEntity(0, "Daily Gratitude", "Uncover blessings in unexpected places.", false, CollectionsKt.listOf(174, 175, 176, 177, 178)),
            new PackEntity(0, "Gratitude for Relationships", "Uncover blessings in unexpected places.", false, CollectionsKt.listOf(179, 180, 181, 182, 183)),
            new PackEntity(0, "Gratitude for Growth", "Uncover blessings in unexpected places.", false, CollectionsKt.listOf(184, 185, 186, 187, 188)),
            new PackEntity(0, "Moving Past Obstacles", null, false, CollectionsKt.listOf(104, 257, 254, 256, 258, 259, 260)),
            new PackEntity(0, "Anxiety Exploration", null, false, CollectionsKt.listOf(261, 264, 262, 263, 265))
    );

    /**
     * Lists seven packs that together use every number from 4004 to 4033 of reflectionPrompts
     * exactly once, ascending within each pack. "Freewriting" holds 4016 and 4017. The three
     * shadow-themed packs hold 4004–4015 in blocks of four. The check-in and goal packs hold
     * 4018–4021, 4022–4028 and 4029–4033. Those three shadow-themed packs pass the same third
     * string as the "Shadow Work" type's fourth argument, as "Perception of Failure" does in
     * promptGroups. As in the other pack lists, every entry passes 0 as its first argument and
     * false as its fourth.
     */
    public static final List<PackEntity> goalAndCheckInGroups = CollectionsKt.listOf(
            new PackEntity(0, "Freewriting", null, false, CollectionsKt.listOf(4016, 4017)),

            new PackEntity(0, "Exploring Negative Emotions", "Today's shadow exploration...", false, CollectionsKt.listOf(4004, 4005,4006, 4007)),
            new PackEntity(0, "Identifying Shadows", "Today's shadow exploration...", false, CollectionsKt.listOf(4008, 4009, 4010, 4011)),
            new PackEntity(0, "Exploring Triggers", "Today's shadow exploration...", false, CollectionsKt.listOf(4012, 4013, 4014, 4015)),

            new PackEntity(0, "Daily Check-In", null, false, CollectionsKt.listOf(4018, 4019, 4020, 4021)),
            new PackEntity(0, "Goal Setting", null, false, CollectionsKt.listOf(4022, 4023, 4024, 4025, 4026, 4027, 4028)),
            new PackEntity(0, "Goal Progress Check-In", null, false, CollectionsKt.listOf(4029, 4030, 4031, 4032, 4033))
    );

    /**
     * Lists four packs that together cover every number of dreamPrompts, 4034 through 4047, once
     * each and ascending both within and across packs. Each pack passes null as its third
     * argument, unlike the shadow-themed packs elsewhere. For example, "Recurring Dream" resolves
     * 4037, 4038, 4039 and 4040 to four consecutive dreamPrompts entries. These run from the
     * recurring-dream question to the question about changing the dream.
     */
    public static final List<PackEntity> dreamGroups = CollectionsKt.listOf(
            new PackEntity(0, "Dream Analysis", null, false, CollectionsKt.listOf(4034, 4035, 4036)),
            new PackEntity(0, "Recurring Dream", null, false, CollectionsKt.listOf(4037, 4038, 4039, 4040)),
            new PackEntity(0, "Childhood Memory", null, false, CollectionsKt.listOf(4041, 4042, 4043)),
            new PackEntity(0, "Identify Projections", null, false, CollectionsKt.listOf(4044, 4045, 4046, 4047))
    );

    /**
     * Defines a single pack rather than a list, built with 0, a null third argument and false like
     * the other packs. It references 5000, 5001, 5002 and 5003, which are all four
     * emotionalPainPrompts entries in their list order. A prompt added to that list does not join
     * this pack unless its number is also appended here.
     */
    public static final PackEntity innerCompassGroup =
            new PackEntity(0, "Inner Compass", null, false, CollectionsKt.listOf(5000, 5001, 5002, 5003));

}
