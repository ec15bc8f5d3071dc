package answers

/**
 * A user's answer to one game, one implementation per game kind (DalleRio, Millionaire, TrueFalse, ...).
 */
interface AnswerValue
