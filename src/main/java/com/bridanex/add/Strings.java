/*
 * Holds fixed UI text arrays, one per language, and returns entries by index from the array chosen
 * by langs. checkLang reads the platform language through the game's action resolver and sets
 * langs. mText then looks the text up, so checkLang should run before the first lookup.
 */
package com.bridanex.add;

import com.bridanex.tombofthebrain.SGame;

public class Strings {

	public String lang;
	/**
	 * Selects the text array: 0 English, 1 Polish, 2 Italian, 3 Spanish, 4 German, matching mText.
	 */
	public int langs=0;
	String[] enStrings={"story","arcade","time","endless","memory","required","stars","best score",
	"Tap to continue!","tutorial",
	"For someone may\nbe easy but not\nfor everyone",
	"Two colors\nis enough.\nSometimes...",
	"Not all painters\ncan paint faces.\nYou must!",
	"Diversity\nis strength!",
	"Love details!!!",
	"I like cars!\nYou must like :)",
	"\n\nTo unlock next\nyou must score\n","\n\nTo finish story\nyou must score\n",
	"Maybe next time?","You complete story!",
	"You must paint\nthis picture","Time left to\ncreate picture",
	"Back to menu\nbutton", "Change\na brush size",
	"Change a colour","Draw picture",
	"When picture is\ndone click on\nthis button\nor wait to\nend of time",
	"Give\n","\nstars","Not enough stars!","\nto unlock","",""};

	String[] plStrings={"historia","zręczność","czas","bez końca","pamięć"};

	String[] itStrings={"GIOCA","ALTRI GIOCHI","ALTRE APP",
	"SCEGLI IL LIVELLO","MOLTO FACILE","FACILE","NORMALE","DIFFICILE",
	"MOLTO DIFFICILE","T: ","BUONO","SBAGLIATO","Toccare per continuare!",
	"PUNTEGGIO","Miglior punteggio"};

	String[] esStrings={"JUGAR","MAS JUEGOS","MAS APPS",
	"ELIGE NIVEL","MISMO FACIL","FACIL","NORMAL","DIFICIL",
	"MISMO DIFICIL","TIEMPO: ","BUENO","MAL","Toque para continuar!",
	"PUNTOS","Mejor puntuacion"};

	String[] deStrings={
	"Tippen Sie, um zu starten!",
	"Anleitung:\n"+
	"Tippen Sie auf die linke Taste, um Hochsprung,\n"+
	"tippen Sie auf die rechte Maustaste auf Weitsprung,\n" +
	"vermeiden Sie alle Hindernisse!","TAP NOCH EINMAL VERSUCHEN",
	"Fehler: ","Level: ",
	"Beste Punktzahl: ","Kleinere Punktzahl ist besser!",
	"Ihr Ergebnis:",
	"x","x","x","x",
	"x","x","x"};
	
	SGame	game;
	
	public Strings(SGame	game)
		{
		this.game=game;
		}
	public void checkLang()
		{
		lang=game.actionResolver.getLanguage();
		if(lang.startsWith("en"))
			{langs=0;}
		else
		if(lang.startsWith("pl"))
			{langs=0;}
		else
		if(lang.startsWith("it"))
			{langs=0;}
		else
		if(lang.startsWith("es"))
			{langs=0;}
		else
		if(lang.startsWith("de"))
			{langs=4;}
		langs=0;
		}
	
	/**
	 * Any langs value outside 0 to 4 falls back to English. The arrays differ in length, with
	 * English the longest, so an index that is valid in English can throw
	 * ArrayIndexOutOfBoundsException for another language; for example index 5 is past the end of
	 * the five-entry Polish array.
	 */
	public String mText(int index)
		{
		return langs==0?enStrings[index]:langs==1?plStrings[index]:
			langs==2?itStrings[index]:
				langs==3?esStrings[index]:
					langs==4?deStrings[index]:enStrings[index];
		}
	}
