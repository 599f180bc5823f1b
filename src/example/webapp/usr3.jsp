This user content comes from usr3.jsp.
