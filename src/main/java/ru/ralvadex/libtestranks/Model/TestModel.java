package ru.ralvadex.libtestranks.Model;

import java.util.ArrayList;

/**
 * One quiz question: text, image name, answer options, index of the correct one (-1: any), its
 * category number and the background drawable name of each option.
 */
public class TestModel {
    private String question;
    private String questionImg;
    private ArrayList<String> answers;
    /**
     * Index into answers; -1 means any option counts as correct.
     */
    private int correctAnswer;
    private String categoryNum;
    /**
     * Drawable names parallel to answers, one per option.
     */
    private ArrayList<String> backgroundColors;

    public TestModel(String question, String questionImg, ArrayList<String> answers, int correctAnswer, String categoryNum, ArrayList<String> backgroundColors) {
        this.question = question;
        this.questionImg = questionImg;
        this.answers = answers;
        this.correctAnswer = correctAnswer;
        this.categoryNum = categoryNum;
        this.backgroundColors = backgroundColors;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes reach this question.
     */
    public ArrayList<String> getAnswers() {
        return answers;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }

    public ArrayList<String> getBackgroundColors() {
        return backgroundColors;
    }
}
