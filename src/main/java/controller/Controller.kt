package controller

/** Marks a class that owns a screen's input state (the timer and exercise input controllers). */
interface Controller
